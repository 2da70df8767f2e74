/*
 * Verifies an emailed code for the phone number passed in the intent, then opens HbSetPWdActivity
 * with that phone. onCreate binds the views, attaches CodeVerifyPresenter and calls initData,
 * which reads the phone and email extras and starts the first 60-second countdown. A valid entry
 * is submitted at once through checkCode, and the result arrives in showTestCodeStatus. The resend
 * label calls requestForgetPassword, and a successful showTestCodeList restarts the countdown.
 * Failures turn the layout and status bar to the error colour through emptyStyle, and
 * onPopupWindowDismiss restores the default through defStyle.
 */
package com.melretia.artsign.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melretia.artsign.R;
import com.melretia.artsign.entry.TestCodeInfoEntry;
import com.melretia.artsign.presenter.flow.CodeVerifyPresenter;
import com.melretia.artsign.presenter.view.TestCodeResultView2;
import com.melretia.artsign.ui.BaseStatusActivity;
import com.melretia.artsign.ui.view.DeleteEditText;
import com.melretia.artsign.utils.AppUtils;
import com.melretia.artsign.utils.SignUtils;

public class HbTestCodeActivity extends BaseStatusActivity implements TestCodeResultView2 {
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.et_code)
    DeleteEditText etCode;
    @BindView(R.id.main)
    RelativeLayout main;
    @BindView(R.id.tv_send)
    TextView tvSend;

    private String phone;
    private String email;
    /**
     * Holds at most one running timer; startCountDown and onDestroy cancel it before replacing or
     * dropping it.
     */
    private CountDownTimer countDownTimer;

    private CodeVerifyPresenter testCodePresenter;

    private void initData() {
        // No button is needed: when the field reports valid input, the code is sent with the
        // keyboard hidden and loading shown. Invalid reports do nothing.
        etCode.setListener(valid -> {
            if (valid) {
                showLoading();
                AppUtils.hideKeyboard(etCode);
                testCodePresenter.checkCode(phone, etCode.getTxt());
            }
        });
        // phone stays null if the extra is absent; the resend handler checks for that before
        // calling the presenter.
        phone = getIntent().getStringExtra("phone");
        email = getIntent().getStringExtra("email");
        tvContent.setText("验证码已发送至邮箱：" + email);
        startCountDown();
    }

    private void emptyStyle() {
        main.setBackgroundColor(getResources().getColor(R.color.error));
        setStatusBarStyle(false, getResources().getColor(R.color.error));
    }

    private void defStyle() {
        main.setBackgroundColor(Color.parseColor("#00897B"));
        setStatusBarStyle(false, getResources().getColor(R.color.white));
    }

    private void startCountDown() {
        // Cancelling first stops a resend from leaving two timers writing to tvSend.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 59800 ms remaining shows as 59.
                int second = (int) (millisUntilFinished / 1000);
                tvSend.setText("再次发送 " + second);
            }

            @Override
            public void onFinish() {
                // At the end of the countdown the resend label becomes clickable again and is
                // drawn in full white.
                tvSend.setEnabled(true);
                tvSend.setText("再次发送");
                tvSend.setTextColor(Color.WHITE);
                tvSend.setEnabled(true);
            }
        }.start();
    }


    @Override
    public void showTestCodeList(TestCodeInfoEntry entry) {
        if (entry.getCode() == 1) {
            showToast(entry.getMsg());
            // After a successful resend the label is dimmed to translucent white and disabled
            // until the new countdown finishes.
            tvSend.setTextColor(Color.parseColor("#60ffffff"));
            tvSend.setEnabled(false);
            startCountDown();
        } else {
            showPopupWindow(entry.getMsg()).show();
            emptyStyle();
        }
    }

    @Override
    public void showTestCodeStatus(TestCodeInfoEntry resp) {
        // Only code 1 moves on. The phone is forwarded, and this screen is finished so back does
        // not return to code entry.
        if (resp.getCode() == 1) {
            Intent intent = new Intent(HbTestCodeActivity.this, HbSetPWdActivity.class);
            intent.putExtra("phone", phone);
            startActivityByVersion(intent, Animal_right);
            finish();
        } else {
            emptyStyle();
            showPopupWindow(resp.getMsg()).setError("错误").show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hb_test_code);
        setAnimalType(Animal_right);
        setStatusBarStyle(false, getResources().getColor(R.color.white));
        ButterKnife.bind(this);

        testCodePresenter = new CodeVerifyPresenter();
        testCodePresenter.attachView(this);
        etCode.requestFocus();
        initData();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from touching tvSend after the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        testCodePresenter.detachView();
        super.onDestroy();
    }

    @Override
    protected void onPopupWindowDismiss() {
        defStyle();
    }

    @OnClick({R.id.iv_back, R.id.tv_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_send:
                // With no phone there is nothing to resend to, so the tap is ignored before
                // loading is shown.
                if (phone == null) {
                    return;
                }
                showLoading();
                testCodePresenter.requestForgetPassword(phone);
                break;
        }
    }

    @Override
    public void showStatusCode(int code) {
        // Only the TYPE_TWO status produces feedback here; any other code is ignored.
        if (code == SignUtils.TYPE_TWO.intValue()) {
            showToast("请求失败，请重试");
        }
    }
}
