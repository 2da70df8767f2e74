/*
 * Runs the phone-and-password login screen. A tap on the next button validates both inputs and
 * asks LoginPresenter to log in with no captcha. The presenter answers through onLoginResult: code
 * 1 sends the user onward, code 4 opens LoginVerifyActivity with request 101, and any other code
 * shows an error popup. When the verify screen returns result 102, onActivityResult repeats the
 * login with its "code" extra. Error states turn the background orange and disable the button
 * until onPopupWindowDismiss restores the green look.
 */
package com.melretia.artsign.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melretia.artsign.MainActivity;
import com.melretia.artsign.R;
import com.melretia.artsign.entry.LoginEntry;
import com.melretia.artsign.presenter.flow.LoginPresenter;
import com.melretia.artsign.presenter.view.LoginView;
import com.melretia.artsign.ui.BaseStatusActivity;
import com.melretia.artsign.ui.view.DeleteEditText;
import com.melretia.artsign.utils.AppUtils;
import com.melretia.artsign.utils.DbRepository;
import com.melretia.artsign.utils.PrefHelper;
import com.melretia.artsign.utils.SignUtils;

public class LoginActivity extends BaseStatusActivity implements LoginView {

    /**
     * Last validity reported by each input's listener. bindInputListeners combines the two, so the
     * next button is enabled only when both are true.
     */
    private boolean phoneValid;
    private boolean pwdValid;


    @BindView(R.id.et_phone)
    DeleteEditText etPhone;
    @BindView(R.id.et_pwd)
    DeleteEditText etPwd;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.main)
    RelativeLayout main;
    @BindView(R.id.tv_bottom)
    TextView tvBottom;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    /**
     * Base address read from preferences once, when the activity object is built. The agreement
     * links append page paths to it.
     */
    private String htmlUrl = PrefHelper.getString2("Html_Url");
    private LoginPresenter loginPresenter;
    private LoginEntry loginEntry;


    /**
     * 从 LoginVerifyActivity 返回，携带验证码
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode 102 triggers the retry; that is the value LoginVerifyActivity sets on
        // confirm. requestCode is not checked. The current field values are read and validated
        // again before the retry.
        if (resultCode == 102) {
            AppUtils.hideKeyboard(etPhone);
            String phoneNum = etPhone.getTxt().replace(" ", "");
            String password = etPwd.getTxt();
            if (!validateInput(phoneNum, password)) return;
            showLoading();
            // Same login call as the button path, but it passes the captcha text from the result
            // Intent instead of null.
            loginPresenter.login(phoneNum, password, data.getStringExtra("code"));
        }
    }


    /**
     * 校验手机号、密码合法性，不合法时弹出错误提示。
     * 两个校验结果互斥：手机号优先提示。
     * @param phone 用户输入的手机号
     * @param password 用户输入的密码
     * @return true 表示两项均合法
     */
    private boolean validateInput(String phone, String password) {
        // 手机号必须 11 位且以 1 开头
        boolean isPhoneValid = phone.substring(0, 1).equals("1") && phone.length() == 11;
        // 密码最小长度 6 位
        boolean isPwdValid = password.length() >= 6;
        // The phone is checked first, so when both inputs are wrong only the phone message shows.
        // Example: "138 0013 8000" becomes "13800138000" once the caller strips spaces; that is 11
        // digits starting with 1, so it passes. A 5-character password then fails and shows the
        // password message.
        if (!isPhoneValid) {
            showErrorPopup("请输入正确的手机号");
            return false;
        }
        if (!isPwdValid) {
            showErrorPopup("请输入正确的密码");
            return false;
        }
        return true;
    }


    /**
     * 绑定手机号和密码输入框的实时校验回调。
     * 输入变化时更新按钮可用状态（两项都有效才允许点击）。
     */
    private void bindInputListeners() {
        // Each callback stores its own flag and combines it with the other field's last value, so
        // the button state follows whichever field changed last.
        etPhone.setListener(isValid -> {
            phoneValid = isValid;
            btnNext.setEnabled(pwdValid && isValid);
        });
        etPwd.setListener(isValid -> {
            pwdValid = isValid;
            btnNext.setEnabled(isValid && phoneValid);
        });
    }


    /**
     * 配置底部协议链接文本以及注册链接文本，并使其可点击。
     */
    private void setupLinkText() {
        // The button starts disabled and stays so until both input listeners report valid input.
        btnNext.setEnabled(false);
        // A transparent highlight hides the tap background on link text. LinkMovementMethod is
        // what lets links inside the span text receive taps.
        tvBottom.setHighlightColor(Color.TRANSPARENT);
        tvBottom.setText(loginPresenter.makeAgreementSpan(
                htmlUrl + PrefHelper.fwtkPageUrl,
                htmlUrl + PrefHelper.zxxzPageUrl, Animal_bottom));
        tvBottom.setMovementMethod(LinkMovementMethod.getInstance());
        tvRegister.setHighlightColor(Color.TRANSPARENT);
        // The register link is built from the label text already in the layout.
        tvRegister.setText(loginPresenter.makeRegisterLinkSpan(
                Animal_bottom, tvRegister.getText().toString()));
        tvRegister.setMovementMethod(LinkMovementMethod.getInstance());
    }


    /**
     * 延迟 100ms 后显示错误提示弹窗，并把界面切到错误态背景色。
     * 弹窗关闭回调里（onPopupWindowDismiss）再恢复成正常背景色。
     * @param message 错误提示文字
     */
    private void showErrorPopup(String message) {
        // The popup and error styling are posted 100 ms later on a Handler tied to the calling
        // thread's looper. The button stays disabled until onPopupWindowDismiss re-enables it.
        new Handler().postDelayed(() -> {
            showPopupWindow(message).show();
            main.setBackgroundColor(Color.parseColor("#FF7D34"));
            btnNext.setEnabled(false);
            setStatusBarStyle(false, getResources().getColor(R.color.white));
            btnNext.setTextColor(getResources().getColor(R.color.white));
        }, 100);
    }


    @Override
    public void onLoginResult(LoginEntry loginEntry) {
        // The button is re-enabled first so every result leaves it usable; the error branch then
        // disables it again until the popup closes.
        btnNext.setEnabled(true);
        if (loginEntry.getCode() == 1) {
            // 登录成功
            this.loginEntry = loginEntry;
            navigateAfterLogin();
        } else if (loginEntry.getCode() == 4) {
            // 需要图形验证码；验证完成后在 onActivityResult 中重新登录
            Intent verifyIntent = new Intent(this, LoginVerifyActivity.class);
            // The verify screen gets the phone without spaces, the same form sent to the
            // presenter. Its result comes back to onActivityResult.
            verifyIntent.putExtra("phone", etPhone.getTxt().replace(" ", ""));
            startActivityForResultByVersion(verifyIntent, 101, Animal_bottom);
        } else {
            // 其他错误码：切到错误态并弹出提示
            main.setBackgroundColor(Color.parseColor("#FF7D34"));
            btnNext.setEnabled(false);
            btnNext.setTextColor(getResources().getColor(R.color.white));
            setStatusBarStyle(false, getResources().getColor(R.color.white));
            // Prefixing "" turns a null message into the text "null" rather than passing null.
            showPopupWindow("" + loginEntry.getMsg()).setError("错误").show();
        }
    }


    /**
     * 登录成功后的后续跳转逻辑：
     * 1. isAreaTwo 且无 userInfo：跳信息绑定页（HbBindInfoActivity）
     * 2. isAreaTwo 且有 userInfo：保存登录信息，进入 MainActivity 首页
     * 3. 其他情况：进入 HbKnowActivity，由其继续绑定或登录
     */
    private void navigateAfterLogin() {
        // loginEntry was stored by onLoginResult just before this call, and every branch below
        // reads its token and user info.
        if (SignUtils.isAreaTwo()) {
            if (loginEntry.getUserInfo() == null) {
                // 无 userInfo：走绑定信息流程
                Intent intent = new Intent(this, HbBindInfoActivity.class);
                intent.putExtra("token", loginEntry.getToken());
                intent.putExtra("phone", etPhone.getTxt());
                startActivityByVersion(intent, Animal_right);
            } else {
                // 已有 userInfo：保存登录信息，直接进主 activity
                PrefHelper.setToken(loginEntry.getToken());
                SignUtils.savePhoneNum(etPhone.getTxt());
                DbRepository.getInstance().saveUserInfo(loginEntry.getUserInfo());
                Intent intent = new Intent(this, MainActivity.class);
                // 标志位 0x10008000：清空任务栈后启动首页
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivityByVersion(intent, Animal_alpha);
            }
        } else {
            Intent intent = new Intent(this, HbKnowActivity.class);
            Bundle bundle = new Bundle();
            // HbKnowActivity receives everything in one nested Bundle under "bundle". "function"
            // picks bind or login mode, and user info is added only in the login case.
            if (loginEntry.getUserInfo() == null) {
                bundle.putString("function", "绑定");
            } else {
                bundle.putString("function", "登陆");
                bundle.putSerializable("data", loginEntry.getUserInfo());
            }
            bundle.putString("phone", etPhone.getTxt());
            bundle.putString("token", loginEntry.getToken());
            intent.putExtra("bundle", bundle);
            startActivityByVersion(intent, Animal_bottom);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setAnimalType(Animal_right);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        setStatusBarStyle(false, getResources().getColor(R.color.green_1));
        // ButterKnife.bind must run before setupLinkText and bindInputListeners, which touch the
        // bound views. The presenter must exist before setupLinkText, which asks it for the link
        // spans.
        ButterKnife.bind(this);
        loginPresenter = new LoginPresenter();
        loginPresenter.setView(this);
        setupLinkText();
        bindInputListeners();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches this activity from the presenter created in onCreate.
        loginPresenter.detachView();
    }

    @Override
    protected void onPopupWindowDismiss() {
        // Undoes the error styling applied by showErrorPopup and by the error branch of
        // onLoginResult: green background, enabled button, and green text and status bar.
        main.setBackgroundColor(Color.parseColor("#00897B"));
        btnNext.setEnabled(true);
        btnNext.setTextColor(getResources().getColor(R.color.green_1));
        setStatusBarStyle(false, getResources().getColor(R.color.green_1));
    }

    @OnClick({R.id.back, R.id.tv_reset, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.tv_reset:
                Intent intent = new Intent(LoginActivity.this, ForgetPwdActivity.class);
                startActivityByVersion(intent, Animal_bottom);
                break;
            case R.id.btn_next:
                AppUtils.hideKeyboard(etPhone);
                // Spaces are stripped from the phone before validation and login, so a formatted
                // entry still counts as 11 digits.
                String phone = etPhone.getTxt().replace(" ", "");
                String pwd = etPwd.getTxt();
                if (!validateInput(phone, pwd)) return;
                showLoading();
                // The first attempt sends a null captcha; a code-4 reply leads to the captcha
                // retry path through onActivityResult.
                loginPresenter.login(phone, pwd, null);
                break;
        }
    }
}
