/*
 * Handles SMS verification-code entry for registration or password reset, chosen by the "isForget"
 * extra. When the code input reports it is complete, the matching presenter request is sent. Both
 * results go through handleResult, which on code 1 opens SetPWdActivity with phone, code and
 * isForget, then finishes. The resend button asks for a new SMS and is relabelled by a 60-second
 * countdown. Failures tint the background and status bar with the error colour until the popup is
 * dismissed.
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
import com.melretia.artsign.presenter.flow.RegisterCodePresenter;
import com.melretia.artsign.presenter.view.TestCodeView;
import com.melretia.artsign.ui.BaseStatusActivity;
import com.melretia.artsign.ui.view.DeleteEditText;
import com.melretia.artsign.utils.AppUtils;

/**
 * 输入验证码
 */
public class TestCodeActivity extends BaseStatusActivity implements TestCodeView {

    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.et_code)
    DeleteEditText etCode;

    @BindView(R.id.main)
    RelativeLayout main;

    private RegisterCodePresenter presenter;

    /**
     * At most one timer runs: startCountDown cancels any previous one, and onDestroy cancels the
     * last.
     */
    private CountDownTimer countDownTimer;

    @BindView(R.id.tv_send)
    TextView tvSend;

    /**
     * Displayed with its spaces but stored without them for requests.
     */
    private String phone;
    private boolean isForget;
    @BindView(R.id.progress)
    View progress;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_code);

        //设置动画
        setAnimalType(Animal_right);

        //设置状态栏颜色
        setStatusBarStyle(false, getResources().getColor(R.color.app_theme));

        ButterKnife.bind(this);

        presenter = new RegisterCodePresenter();
        // Attached before any request can be sent; detached in onDestroy.
        presenter.attachView(this);

        //打开1分钟倒计时
        startCountDown();

        //读取phone
        readPhoneFromIntent();

        //设置code输入框监听
        setupCodeInput();

    }

    private void setupCodeInput() {
        etCode.setListener(isEnd -> {

            // Intermediate edits are ignored; a request is sent only when the input reports
            // completion.
            if (!isEnd) {
                return;
            }
            showLoading();
            AppUtils.hideKeyboard(etCode);
            // Reset flow and registration call different endpoints, but both results end in
            // handleResult.
            if (isForget) {
                presenter.requestModifyPasswordCode(phone, etCode.getTxt());

            } else {
                presenter.requestRegisterCode(phone, etCode.getTxt());
            }


        });
    }

    private void readPhoneFromIntent() {
        phone = getIntent().getStringExtra("phone");
        tvContent.setText("短信验证码已发送至手机：" + phone);
        // For example "123 4567 8901" is shown as typed, while "12345678901" is sent.
        phone = phone.replace(" ", "");
        isForget = getIntent().getBooleanExtra("isForget", false);

        // The progress view is shown only for registration.
        progress.setVisibility(isForget ? View.GONE : View.VISIBLE);
    }


    @Override
    public void showRegisterCodeResult(TestCodeInfoEntry entity) {
        handleResult(entity);
    }

    @Override
    public void showSmsCodeResult(TestCodeInfoEntry entity) {
        // On success the resend button is dimmed and disabled, then the countdown restarts and
        // re-enables it after 60 s.
        if (entity.getCode() == 1) {
            showToast(entity.getMsg());
            //发送短信成功
            tvSend.setTextColor(Color.parseColor("#60FFFFFF"));
            tvSend.setEnabled(false);

            //开始倒计时
            startCountDown();
        } else {
            //发送短信失败，轻提示
            showPopupWindow(entity.getMsg()).show();

            // Error colours stay until the popup is dismissed, when onPopupWindowDismiss restores
            // the normal look.
            showErrorUi();
        }
    }

    @Override
    public void showModifyPasswordCodeResult(TestCodeInfoEntry entity) {
        handleResult(entity);
    }

    private void handleResult(TestCodeInfoEntry entity) {
        if (entity.getCode() == 1) {
            //动画跳转下一页
            Intent intent = new Intent(this, SetPWdActivity.class);
            intent.putExtra("phone", phone);
            // The code is read from the input at result time and passed on to the password screen.
            intent.putExtra("code", etCode.getTxt());
            intent.putExtra("isForget", isForget);
            startActivityByVersion(intent, Animal_right);
            // Finished so that going back from the password screen skips this one.
            finish();
        } else {

            showErrorUi();

            //弹出错误提示
            showPopupWindow(entity.getMsg()).setError("错误").show();
        }
    }

    private void showErrorUi() {
        //改变界面
        main.setBackgroundColor(getResources().getColor(R.color.error_bg));
        setStatusBarStyle(false, getResources().getColor(R.color.error_bg));
    }

    private void showNormalUi() {
        main.setBackgroundColor(Color.parseColor("#00897B"));
        setStatusBarStyle(false, getResources().getColor(R.color.app_theme));
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from touching views after the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        presenter.detachView();
        super.onDestroy();
    }


    @OnClick({R.id.to_finish, R.id.tv_send, R.id.tv_no_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.to_finish:
                onBackPressed();
                break;
            case R.id.tv_send:
                // Without a phone number no SMS request is sent.
                if (phone == null)
                    return;

                showLoading();

                //判断此验证码的来源
                String type = isForget ? "2" : "0";
                //请求服务器
                presenter.requestSmsCode(phone, type);
                break;

            case R.id.tv_no_code:
                Intent intent = new Intent(this, NoCodeActivity.class);
                startActivityByVersion(intent, Animal_bottom);
                break;
        }
    }

    @Override
    protected void onPopupWindowDismiss() {
        // Restores the background and status bar changed by showErrorUi.
        showNormalUi();
    }


    private void startCountDown() {

        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        // Counts down 60,000 ms in 1,000 ms steps.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates: 59,400 ms remaining shows as 59.
                int seconds = (int) (millisUntilFinished / 1000);
                tvSend.setText("再次发送 " + seconds);
            }

            @Override
            public void onFinish() {
                tvSend.setEnabled(true);
                tvSend.setText("再次发送");
                tvSend.setTextColor(Color.WHITE);
                tvSend.setEnabled(true);
            }
        }.start();
    }
}
