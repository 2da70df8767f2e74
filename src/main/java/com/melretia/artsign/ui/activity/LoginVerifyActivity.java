/*
 * Shows a captcha image for the phone passed in by the caller and returns the typed answer. The
 * image is requested through CaptchaPresenter at start, on a tap on the image, and each time a
 * 60.1-second timer finishes. The requesting flag keeps at most one request in flight, and
 * showQrLoading or showQrCode ends each request. Confirming a non-empty answer sets result 102
 * with a "code" extra and closes the screen.
 */
package com.melretia.artsign.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melretia.artsign.R;
import com.melretia.artsign.presenter.flow.CaptchaPresenter;
import com.melretia.artsign.presenter.view.QrCodeView;
import com.melretia.artsign.ui.BaseStatusActivity;
import com.melretia.artsign.utils.AppUtils;
import com.melretia.artsign.utils.StringUtils;

/**
 * 登陆验证码界面
 */

public class LoginVerifyActivity extends BaseStatusActivity implements QrCodeView {

    @BindView(R.id.et_verify)
    EditText etVerify;
    @BindView(R.id.img_verify)
    ImageView imgVerify;

    private CaptchaPresenter captchaPresenter;
    /**
     * True while a captcha request is in flight. onCreate and requestCaptcha set it; showQrLoading and
     * showQrCode clear it.
     */
    private boolean requesting;

    private CountDownTimer countDownTimer;
    private String phone;

    @BindView(R.id.et_bottom_line)
    View etBottomLine;



    /**
     * 发起验证码请求，加载中时忽略（防重复）
     */
    private void requestCaptcha() {
        // Taps while a request is outstanding are dropped. The flag clears only when the presenter
        // calls showQrLoading or showQrCode.
        if (!requesting) {
            requesting = true;
            showLoading();
            captchaPresenter.requestLoginCaptcha(phone);
        }
    }


    /**
     * 取消倒计时
     */
    private void cancelCountdown() {
        // Setting the field to null lets startCountdown create a fresh timer, and it makes
        // repeated calls do nothing.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }


    /**
     * 启动倒计时（60秒后刷新图片）
     */
    private void startCountdown() {
        // The timer runs 60100 ms with 1000 ms ticks. onTick is empty, so only onFinish matters,
        // and it fires about 60.1 s after start.
        countDownTimer = new CountDownTimer(60100, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // This refreshes the image, then replaces the finished timer with a new one, so
                // the refresh repeats until cancelCountdown runs from onDestroy.
                requestCaptcha();
                cancelCountdown();
                startCountdown();
            }
        };
        countDownTimer.start();
    }


    @Override
    public void showQrLoading() {
        requesting = false;
        hideLoading();
    }

    @Override
    public void showQrCode(Bitmap bitmap) {
        requesting = false;
        hideLoading();
        imgVerify.setImageBitmap(bitmap);
    }


    @Override
    public void onBackPressed() {
        AppUtils.hideKeyboard(etVerify);
        super.onBackPressed();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_verify);
        ButterKnife.bind(this);
        setStatusBarStyle(true, Color.WHITE);
        setAnimalType(Animal_alpha);
        // 获取手机号
        phone = getIntent().getStringExtra("phone");
        captchaPresenter = new CaptchaPresenter();
        captchaPresenter.setView(this);
        // The flag is set by hand before this direct presenter call. As a result, the
        // requestCaptcha call below returns without a second request unless the presenter has
        // already called back.
        requesting = true;
        // 请求验证码图片
        captchaPresenter.requestLoginCaptcha(phone);
        etVerify.setHint(StringUtils.createSizedText("请输入右图计算结果", 18));
        requestCaptcha();
        startCountdown();
    }


    @Override
    protected void onDestroy() {
        // The countdown is also cancelled here, so its onFinish cannot request a new captcha after
        // the presenter is detached.
        captchaPresenter.detachView();
        super.onDestroy();
        cancelCountdown();
    }

    @OnClick({R.id.back, R.id.img_verify, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.img_verify:
                requestCaptcha();
                break;
            case R.id.tv_confirm:
                String code = etVerify.getText().toString();
                // An empty answer is ignored. Otherwise the result is set before onBackPressed, so
                // it reaches the caller's onActivityResult when this screen finishes.
                if (code.isEmpty()) return;
                Intent intent = new Intent();
                intent.putExtra("code", code);
                setResult(102, intent);
                onBackPressed();
                break;
        }
    }
}
