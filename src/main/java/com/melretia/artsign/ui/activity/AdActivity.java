/*
 * Shows a full-screen ad image taken from the intent and counts down about three seconds before
 * replacing itself with MainActivity in a cleared task. A CountDownTimer writes the whole seconds
 * left into tvSecond, and its finish opens the main screen. jump leaves early, and jumpToAd opens
 * the ad's link in OtherWebView. Both actions first disable the image and skip views, and the
 * isFinishing checks keep the timer from navigating after the activity is already leaving.
 */
package com.melretia.artsign.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melretia.artsign.ImageLoader;
import com.melretia.artsign.MainActivity;
import com.melretia.artsign.R;
import com.melretia.artsign.ui.BaseActivity;

public class AdActivity extends BaseActivity {
    @BindView(R.id.imgAd)
    ImageView imgAd;
    @BindView(R.id.tvSecond)
    TextView tvSecond;
    @BindView(R.id.jump)
    LinearLayout jump;
    private CountDownTimer countDownTimer;
    private String linkUrl;
    /**
     * Whole seconds left at the last tick, 0 before the first tick; jump reads it.
     */
    private int second;

    private void loadAd() {
        String url = getIntent().getStringExtra("imgUrl");
        linkUrl = getIntent().getStringExtra("linkUrl");

        ImageLoader.withActivity(this)
                .load(url)
                .fitCenter()
                .into(imgAd);
    }

    /**
     * Must run before setContentView, because window features can only be requested before content
     * is added.
     */
    private void setFullScreen() {
        if (Build.VERSION.SDK_INT >= 21) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    private void goToMain() {
        Intent intent = new Intent(this, MainActivity.class);
        //清空任务栈后打开主页
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivityByVersion(intent, Animal_alpha);
        finish();
    }

    private void openAdLink() {
        // With no link nothing opens, but the views stay disabled, so the timer's onFinish still
        // leads to the main screen.
        if (linkUrl != null && !linkUrl.isEmpty()) {
            Intent intent = new Intent(this, OtherWebView.class);
            intent.putExtra("url", linkUrl);
            intent.putExtra("type", "adActivity");
            startActivityByVersion(intent, Animal_alpha);
            finish();
        }
    }

    public void jump(View view) {
        imgAd.setEnabled(false);
        jump.setEnabled(false);
        // Skipping works only while 2 or more seconds are shown. After that, the disabled views
        // leave navigation to onFinish.
        if (second > 1) {
            goToMain();
        }
    }

    public void jumpToAd(View view) {
        imgAd.setEnabled(false);
        jump.setEnabled(false);
        openAdLink();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreen();
        setContentView(R.layout.activity_ad);
        ButterKnife.bind(this);
        loadAd();
        // Counts 3200 ms in 1000 ms steps. About 3200 ms left gives 3200 / 1000 = 3 on the first
        // tick, then 2 and 1, and onFinish follows about 3.2 s after start.
        countDownTimer = new CountDownTimer(3200L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (!AdActivity.this.isFinishing()) {
                    second = (int) (millisUntilFinished / 1000L);
                    // 0 is never written, so the label keeps its last nonzero value.
                    if (second != 0) {
                        tvSecond.setText(String.valueOf(second));
                    }
                }
            }

            @Override
            public void onFinish() {
                if (!AdActivity.this.isFinishing()) {
                    goToMain();
                }
            }
        };
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops any pending tick or onFinish from touching views or navigating
        // after destruction.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

}
