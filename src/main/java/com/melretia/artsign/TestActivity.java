/*
 * Test screen that plays a bundled video with the app icon as thumbnail, lets the player take Back
 * first and releases playback on pause.
 */
package com.melretia.artsign;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import cn.jzvd.Jzvd;
import cn.jzvd.JZUtils;

import com.melretia.artsign.ui.view.video.AssertVideoView;
import com.melretia.artsign.ui.view.video.JZMediaSystemAssertFolder;

public class TestActivity extends AppCompatActivity {

    private AssertVideoView videoView;

    @Override
    public void onBackPressed() {
        // backPress returns true when the player used the press, for example to leave full screen.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        videoView = findViewById(R.id.videoView);
        videoView.setUp("qy.m4v", "器乐", 0, JZMediaSystemAssertFolder.class);
        ImageLoader.withActivity(this).load(R.mipmap.app_icon).into(videoView.thumbImageView);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saved progress is cleared and every player released on pause, so playback does not
        // resume where it stopped.
        JZUtils.clearSavedProgress(this,null);
        Jzvd.releaseAllVideos();
    }
}
