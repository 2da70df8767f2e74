/*
 * Entry screen. A signed-in user goes to the welcome screen and this activity finishes. Otherwise
 * a bundled video loops full screen behind a scrolling banner of four taglines and two buttons
 * leading to registration and login. The video is copied from raw resources into private storage
 * on first run and played from that file afterwards. The banner exists only on the signed-out
 * path, so the resume and pause hooks check it for null.
 */
package com.melretia.artsign;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.melretia.artsign.provider.Personalization;
import com.melretia.artsign.ui.login.LoginActivty;
import com.melretia.artsign.ui.login.RegisterPhoneActivty;
import com.melretia.artsign.widget.AdvertismentScrollBanner;
import com.melretia.artsign.widget.SplashVideoView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 启动页：已登录则进入欢迎界面，否则播放视频并显示注册/登录入口
 */
public class SplashActivity extends BaseActivity {

    /**
     * File name of the private copy; VIDEO_ID is the raw resource it is copied from.
     */
    public static final String VIDEO_NAME = "regiester_video.mp4";
    public static final int VIDEO_ID = R.raw.regiester_video;

    @InjectView(R.id.videoView)
    SplashVideoView mVideoView;
    @InjectView(R.id.buttonLeft)
    Button mButtonLeft;
    @InjectView(R.id.buttonRight)
    Button mButtonRight;
    @InjectView(R.id.container)
    RelativeLayout mContainer;
    @InjectView(R.id.button_wrapper)
    LinearLayout mButtonWrapper;
    @InjectView(R.id.ad_banner)
    LinearLayout mAdBanner;

    private AdvertismentScrollBanner adBanner;

    public SplashActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_activity);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The one-argument onCreate does not pass through BaseActivity's two-argument override, so
        // the translucent status bar and the crash handler are applied here.
        fullScreen();
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        // Injection must happen before initVideo touches mVideoView and mAdBanner.
        ButterKnife.inject(this);
        if (Personalization.get().isAuthorized()) {
            Intent intent = new Intent(this, WelcomeActivity.class);
            startActivity(intent);   //启动欢迎界面
            finish();
        } else {
            initVideo();
        }
    }


    private void initVideo() {
        // An existing copy from an earlier launch is reused, so only the first launch copies the
        // video.
        File videoFile = getFileStreamPath(VIDEO_NAME);
        if (!videoFile.exists()) {
            videoFile = copyVideoFile();
        }

        playVideo(videoFile);
        adBanner = new AdvertismentScrollBanner(this, mAdBanner, 680, 150);
        List<String> lists = new ArrayList<String>(); // 广告文本
        lists.add("专业权威的艺考报名平台");
        lists.add("便捷省心的报名服务");
        lists.add("陪伴你迈出艺考的每一步");
        lists.add("艺考原来如此轻松易行");
        adBanner.updateBanner(lists);
    }


    @Override
    public void onResume() {
        super.onResume();
        if (adBanner != null) {
            adBanner.startAutoScroll();
        }
    }

    private void playVideo(File videoFile) {
        mVideoView.setVideoPath(videoFile.getPath());
        mVideoView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                // Looping is set once the player is prepared, so the video restarts by itself.
                mediaPlayer.setLooping(true);
                mediaPlayer.start();
            }
        });
    }

    @NonNull
    private File copyVideoFile() {

        try {
            FileOutputStream fos = this.openFileOutput(VIDEO_NAME, Context.MODE_PRIVATE);
            InputStream in = getResources().openRawResource(VIDEO_ID);
            byte[] buff = new byte[1024];
            int len = 0;
            // Copies in 1 KB chunks until read returns -1 at end of stream.
            while ((len = in.read(buff)) != -1) {
                fos.write(buff, 0, len);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Copy errors are only printed. If the file still does not exist, the activity fails with
        // a RuntimeException.
        File videoFile = getFileStreamPath(VIDEO_NAME);
        if (!videoFile.exists()) {
            throw new RuntimeException("video file has problem, are you sure you have welcome_video.mp4 in res/raw folder?");
        }
        return videoFile;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (adBanner != null) {
            adBanner.stopAutoScroll();
        }
    }

    @OnClick({R.id.buttonLeft, R.id.buttonRight})
    public void click(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.buttonLeft: // 立即注册
                intent = new Intent(this, RegisterPhoneActivty.class);
                intent.putExtra("TEMPLATE", 0);
                break;
            case R.id.buttonRight: //已有账号
                intent = new Intent(this, LoginActivty.class);
                // The login screen gets the simple name SplashActivity under its fromActivity key.
                intent.putExtra(LoginActivty.fromActivity,SplashActivity.class.getSimpleName());
                break;
        }
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This also runs on the signed-in path, where no video was started.
        mVideoView.stopPlayback();
    }
}
