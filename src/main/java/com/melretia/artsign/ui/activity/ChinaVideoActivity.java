/*
 * Plays one saved video full screen. The path arrives in the "imgPath" extra, loads the thumbnail,
 * and then feeds the player. A back press goes to the player first. Pausing clears saved progress
 * and releases all players.
 */
package com.melretia.artsign.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.Jzvd;
import cn.jzvd.JZUtils;

import com.melretia.artsign.R;
import com.melretia.artsign.ui.BaseStatusActivity;
import com.melretia.artsign.ui.view.video.ChinaVideoView;
import com.melretia.artsign.utils.glide.ImageLoader;

/**
 * 播放视频
 */

public class ChinaVideoActivity extends BaseStatusActivity {
    @BindView(R.id.llTop)
    LinearLayout llTop;

    @BindView(R.id.imgBack)
    ImageView imgBack;

    @BindView(R.id.mChinaVideo)
    ChinaVideoView mChinaVideo;

    private String imgPath;

    private void playVideo() {
        mChinaVideo.setUp(imgPath, "");
    }

    @Override
    public void onBackPressed() {
        // When the player handles the back press itself, the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAnimalType(Animal_right);
        setImmersiveStatusBar(false);
        setContentView(R.layout.activity_cn_video);
        setAnimalType(Animal_alpha);
        ButterKnife.bind(this);


        imgPath = getIntent().getStringExtra("imgPath");

        ImageLoader.getInstance().loadImage(this,imgPath, mChinaVideo.thumbImageView);

        playVideo();

        imgBack.setOnClickListener(v -> {
            onBackPressed();
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing saved progress makes the video start from the beginning next time.
        JZUtils.clearSavedProgress(this, null);
        Jzvd.releaseAllVideos();
    }
}
