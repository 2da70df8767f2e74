/*
 * Takes a phone number to start a password reset. The next button follows the input's own
 * readiness listener. A click strips spaces, checks for 11 characters starting with "1", and asks
 * SmsCodePresenter to send an SMS. The presenter answers through showTestCodeSingle, which either
 * opens TestCodeActivity in forget mode or puts the screen into an error state. That state is an
 * orange background, a disabled button and a popup, and onPopupWindowDismiss undoes it.
 */
package com.melretia.artsign.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melretia.artsign.R;
import com.melretia.artsign.entry.TestCodeInfoEntry;
import com.melretia.artsign.presenter.flow.SmsCodePresenter;
import com.melretia.artsign.presenter.view.TestCodeSingleView;
import com.melretia.artsign.ui.BaseStatusActivity;
import com.melretia.artsign.ui.view.DeleteEditText;
import com.melretia.artsign.utils.AppUtils;

public class ForgetPwdActivity extends BaseStatusActivity implements TestCodeSingleView{
    /**
     * Holds the live activity from onCreate until onDestroy, and null otherwise.
     */
    public static ForgetPwdActivity instance;
    @BindView(R.id.et_phone)
    DeleteEditText etPhone;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.main)
    LinearLayout main;

    private SmsCodePresenter presenter;
    private String phone;

    @OnClick({R.id.iv_close, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                onBackPressed();
                break;
            case R.id.btn_next:
                // Spaces are removed before validation, so "1xx xxxx xxxx" is checked as an
                // 11-character string.
                phone = etPhone.getTxt().replace(" ", "");
                AppUtils.hideKeyboard(etPhone);
                if (isValidPhone(phone)) {
                    showLoading();
                    presenter.sendSms(phone);
                }
                break;
        }
    }

    private boolean isValidPhone(String phone) {
        // Only the leading "1" and the length are checked here. On failure the error is posted 100
        // ms later rather than shown at once.
        if (phone.startsWith("1") && phone.length() == 11) return true;
        new Handler().postDelayed(() -> showError("请输入正确的手机号"), 100);
        return false;
    }

    private void setupPhoneWatcher() {
        btnNext.setEnabled(false);
        // The edit text's listener decides readiness and the button mirrors it.
        etPhone.setListener(enabled -> btnNext.setEnabled(enabled));
    }

    private void showError(String msg) {
        main.setBackgroundColor(Color.parseColor("#FF7D34"));
        btnNext.setEnabled(false);
        setStatusBarStyle(false, getResources().getColor(R.color.error_bg));
        btnNext.setTextColor(getResources().getColor(R.color.error_bg));
        showPopupWindow(msg).show();
    }

    @Override
    public void showTestCodeSingle(TestCodeInfoEntry entry) {
        if (entry.getCode() == 1) {
            Intent intent = new Intent(this, TestCodeActivity.class);
            // Puts the field text as entered, not the space-stripped phone value used for the
            // request.
            intent.putExtra("phone", etPhone.getTxt());
            intent.putExtra("isForget", true);
            startActivityByVersion(intent, Animal_right);
            showToast(entry.getMsg());
        } else {
            showError(entry.getMsg());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setAnimalType(Animal_bottom);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd_phone);
        instance = this;
        setStatusBarStyle(false, getResources().getColor(R.color.app_theme));
        ButterKnife.bind(this);
        presenter = new SmsCodePresenter();
        presenter.setView(this);
        // Runs after ButterKnife.bind because it uses the bound btnNext and etPhone.
        setupPhoneWatcher();
    }

    @Override
    protected void onDestroy() {
        instance = null;
        super.onDestroy();
    }

    @Override
    protected void onPopupWindowDismiss() {
        // Reverses each change showError made: button state, status bar, text colour and
        // background.
        btnNext.setEnabled(true);
        setStatusBarStyle(false, getResources().getColor(R.color.app_theme));
        btnNext.setTextColor(getResources().getColor(R.color.app_theme));
        main.setBackgroundColor(Color.parseColor("#00897B"));
    }
}
