/*
 * Adds video playback from app assets to the mock exam base. setupVideo binds the player to an
 * asset path through the asset media class, hooks the completion and auto play callbacks, and
 * shows a frame from that asset as the thumbnail. Back goes to Jzvd first and reaches the base
 * only when Jzvd did not handle it. Every pause clears saved progress and releases all players.
 */
package com.melretia.artsign.ui;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import cn.jzvd.Jzvd;
import cn.jzvd.JZUtils;

import com.melretia.artsign.ImageLoader;
import com.melretia.artsign.ui.view.video.AssertVideoView;
import com.melretia.artsign.ui.view.video.JZMediaSystemAssertFolder;

import java.io.IOException;

public abstract class BaseMoNiVideoActivity extends BaseMoniActivity {
    protected AssertVideoView videoView;

    /**
     * Returns a frame of the named asset, or null when the asset cannot be opened; the retriever
     * is released on every path.
     */
    public Bitmap getVideoFrame(String assetFileName) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            AssetManager assetManager = getAssets();
            AssetFileDescriptor afd = assetManager.openFd(assetFileName);
            try {
                // Offset and length are needed because an asset descriptor can point into the
                // packed APK rather than at a whole file.
                retriever.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            } finally {
                afd.close();
            }
            return retriever.getFrameAtTime();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    protected void setupVideo(String url) {
        videoView.setUp(url, null, 0, JZMediaSystemAssertFolder.class);
        videoView.setCompleteListener(this::onVideoComplete);
        // The play listener asks isAutoPlayEnabled, which returns true unless a subclass overrides
        // it.
        videoView.setOnPlayListener(this::isAutoPlayEnabled);
        ImageLoader.withActivity(this).load(getVideoFrame(url)).into(videoView.thumbImageView);
    }

    @Override
    public void onBackPressed() {
        // When Jzvd consumes the back press, the base handling is skipped.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Drops saved playback progress and releases every Jzvd player whenever the screen pauses.
        JZUtils.clearSavedProgress(this, null);
        Jzvd.releaseAllVideos();
    }

    protected void onVideoComplete() {
    }

    protected boolean isAutoPlayEnabled() {
        return true;
    }
}
