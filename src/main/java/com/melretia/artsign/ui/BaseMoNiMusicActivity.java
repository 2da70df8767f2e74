/*
 * Adds audio playback to the mock exam base. playMusic starts a URL on the shared AudioPlayer and,
 * when playback completes, sets musicCompleted and refreshes the next button; onDestroy stops
 * playback before the base teardown.
 */
package com.melretia.artsign.ui;

import com.melretia.artsign.utils.AudioPlayer;

public abstract class BaseMoNiMusicActivity extends BaseMoniActivity {
    protected boolean musicCompleted = false;

    protected void stopMusic() {
        AudioPlayer.getInstance().stop();
    }

    protected void onMusicCompleted() {
        musicCompleted = true;
        updateNextButton();
    }

    protected void playMusic(String musicUrl) {
        AudioPlayer.getInstance().play(musicUrl);
        AudioPlayer.getInstance().setOnCompleteListener(this::onMusicCompleted);
    }

    @Override
    protected void onDestroy() {
        stopMusic();
        super.onDestroy();
    }
}
