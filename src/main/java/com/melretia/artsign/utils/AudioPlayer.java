/*
 * Plays audio files from the app's assets through one MediaPlayer shared by all callers.
 * getInstance creates both the singleton and that player. play requests audio focus the first time
 * it runs, and ignores later focus changes. playAsset then resets the player, points it at the
 * asset and prepares it asynchronously, starting playback once it is prepared.
 */
package com.melretia.artsign.utils;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.util.Log;

import com.melretia.artsign.MyApp;

public class AudioPlayer {

    private static MediaPlayer mediaPlayer;
    public static AudioPlayer instance;

    /**
     * Set on the first play call; because the focus request sits inside this null check, focus is
     * requested only once.
     */
    private static AudioManager am;
    // 焦点变化不做处理
    private AudioManager.OnAudioFocusChangeListener call = cot -> {
    };

    public static AudioPlayer getInstance() {
        if (instance == null) {
            instance = new AudioPlayer();
        }
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        return instance;
    }


    //播放assets目录下的音频
    private void playAsset(String audioPath) {
        try {
            // Resetting returns the shared player to its idle state, so a new data source can be
            // set after a previous clip.
            mediaPlayer.reset();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setLooping(false);
            // Returning true marks the error as handled, so MediaPlayer does not call the
            // completion listener for that failure.
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                mediaPlayer.reset();
                return true;
            });

            mediaPlayer.setOnPreparedListener(mp -> mediaPlayer.start());
            // assets目录下的音频文件
            AssetFileDescriptor fd = MyApp.getInstance().getAssets().openFd(audioPath);
            try {
                mediaPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            } finally {
                fd.close();
            }
            // play returns before any sound begins, because the prepared listener starts playback.
            // Any exception here, such as a missing asset, is only printed.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void stop() {
        try {
            if (mediaPlayer != null)
                mediaPlayer.stop();
        } catch (Exception e) {
            Log.e("Tag", String.valueOf(e.getMessage()));
        }
    }

    /**
     * The listener stays on the shared player for later clips. Nothing is attached if the player
     * does not exist yet.
     */
    public void setOnCompleteListener(PlaybackCompleteListener playbackCompleteListener) {
        if (mediaPlayer != null) {
            mediaPlayer.setOnCompletionListener(mp -> {
                if (playbackCompleteListener != null) {
                    playbackCompleteListener.complete();
                }
            });
        }
    }

    public interface PlaybackCompleteListener {
        void complete();
    }

    public void play(String filename) {
        if (am == null) {
            am = (AudioManager) MyApp.getInstance().getSystemService(Context.AUDIO_SERVICE);

            // API 26 及以上使用 AudioFocusRequest
            if (Build.VERSION.SDK_INT >= 26) {
                AudioFocusRequest afr = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                        .setAcceptsDelayedFocusGain(true)
                        .setOnAudioFocusChangeListener(call)
                        .build();
                am.requestAudioFocus(afr);
            } else {
                am.requestAudioFocus(call, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
            }
        }

        playAsset(filename);
    }

}
