/*
 * Runs a login screen that takes an ID number and a password through LoginPresenter2. onCreate
 * binds the views, attaches the presenter, builds the agreement text and installs field listeners
 * that enable Next only while both fields report valid input. Next validates the input locally and
 * calls presenter.login, and the presenter answers in showLogin. Its code picks the next step:
 * open HbKnowActivity, open the reset or verification screen for a result, or show an error look
 * that onPopupWindowDismiss later undoes. onActivityResult and an EventBus subscription pass
 * results from those screens back into the form.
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

import com.melretia.artsign.R;
import com.melretia.artsign.entry.EventBusEntry;
import com.melretia.artsign.entry.HbPhoneEntry;
import com.melretia.artsign.entry.LoginEntry;
import com.melretia.artsign.presenter.flow.LoginPresenter2;
import com.melretia.artsign.presenter.view.LoginView2;
import com.melretia.artsign.ui.BaseStatusActivity;
import com.melretia.artsign.ui.view.DeleteEditText;
import com.melretia.artsign.utils.AppUtils;
import com.melretia.artsign.utils.PrefHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 河北登录
 */
public class HbLoginActivity extends BaseStatusActivity implements LoginView2 {
    private LoginPresenter2 presenter;
    /**
     * Read once when the activity is constructed, then used as the prefix for each agreement and
     * notice page path below.
     */
    private String baseUrl = PrefHelper.getString2("Html_Url");
    /**
     * Last validity reported by each field's listener. Next is enabled only when this and pwdValid
     * are both true.
     */
    private boolean idValid;
    private boolean pwdValid;
    /**
     * Set by onMoonEvent and consumed in onResume, then cleared so the ID field is filled only
     * once per event.
     */
    private String pendingPhone;
    @BindView(R.id.et_id)
    DeleteEditText etId;
    @BindView(R.id.et_pwd)
    DeleteEditText etPwd;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.main)
    RelativeLayout main;
    @BindView(R.id.tvBottom)
    TextView tvBottom;
    @BindView(R.id.tv_register)
    TextView tvRegister;

    /**
     * The ID is valid at 1 to 18 characters and the password at 6 or more. This uses its own local
     * flags, not the listener fields. If both fail, one combined message appears; otherwise the
     * first failing field is reported. Example: ID "" with password "abc" gives the combined
     * message, while ID "1234" with password "abc" gives the password message.
     */
    private boolean validateInput(String idNumber, String password) {
        boolean idValid = idNumber.length() > 0 && idNumber.length() <= 18;
        boolean pwdValid = password.length() >= 6;

        if (idValid || pwdValid) {
            if (!idValid) {
                showErrorPopupDelayed("请输入正确的身份证号");
                return false;
            }
            if (!pwdValid) {
                showErrorPopupDelayed("请输入正确的密码");
                return false;
            }
            return true;
        }
        showErrorPopupDelayed("身份证号和密码格式不对");
        return false;
    }

    /**
     * Puts each comma-separated number on its own line, so "a,b" becomes "a\nb". Null passes
     * through unchanged.
     */
    private String formatPhone(String phone) {
        if (phone == null) {
            return null;
        }
        return phone.replace(",", "\n");
    }

    private void setupInputListeners() {
        // Each listener stores only its own flag and then recomputes the button from both flags,
        // so the button always reflects the latest state of both fields.
        etId.setListener(isValid -> {
            idValid = isValid;
            btnNext.setEnabled(idValid && pwdValid);
        });
        etPwd.setListener(isValid -> {
            pwdValid = isValid;
            btnNext.setEnabled(idValid && pwdValid);
        });
    }

    private void setupBottomText() {
        // Next stays disabled until both field listeners have reported valid input.
        btnNext.setEnabled(false);
        // A highlight colour of 0 hides the background flash when a link span is tapped.
        tvBottom.setHighlightColor(0);
        String fwtkUrl = baseUrl + PrefHelper.fwtkPageUrl;
        String zstzUrl = baseUrl + PrefHelper.zxxzPageUrl;
        // The LinkMovementMethod set on the next line is what makes the link spans in this text
        // respond to taps.
        tvBottom.setText(presenter.buildAgreementText(fwtkUrl, zstzUrl, Animal_bottom));
        tvBottom.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * The user info, token and entered ID (under the key "phone") go into a nested Bundle that
     * travels as the "bundle" extra.
     */
    private void openKnowActivity(LoginEntry data) {
        Intent intent = new Intent(this, HbKnowActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("function", "登陆");
        bundle.putSerializable("data", data.getUserInfo());
        bundle.putString("province", "河南");
        bundle.putString("phone", etId.getTxt());
        bundle.putString("token", data.getToken());
        bundle.putString("webUrl", baseUrl + PrefHelper.bmxzPageUrl);
        intent.putExtra("bundle", bundle);
        startActivityByVersion(intent, Animal_bottom);
    }

    /**
     * Posts to a Handler on the calling (main) thread's looper, so the popup appears 100 ms after
     * the current click has been handled.
     */
    private void showErrorPopupDelayed(String message) {
        new Handler().postDelayed(() -> showPopupWindow(message).show(), 100);
    }

    @OnClick({R.id.tv_forget, R.id.btn_next, R.id.close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_forget:
                showLoading();
                // The loading state is shown before the request. The reply arrives in showHbPhone.
                presenter.loadServicePhone();
                break;
            case R.id.btn_next:
                AppUtils.hideKeyboard(etId);
                // The ID is trimmed but the password is sent exactly as typed.
                String idNumber = etId.getTxt().trim();
                String password = etPwd.getTxt();
                if (validateInput(idNumber, password)) {
                    showLoading();
                    // The first attempt has no verification code (null). onActivityResult repeats
                    // the login with the code returned by the verification screen.
                    presenter.login(idNumber, password, null);
                }
                break;
            case R.id.close:
                onBackPressed();
                break;
        }
    }

    @Override
    public void showHbPhone(HbPhoneEntry data) {
        Intent intent = new Intent(this, HbForgetPwdActivity.class);
        if (data.getCode() == 1) {
            intent.putExtra("phone", formatPhone(data.getPasswordServicePhone()));
        }
        startActivityByVersion(intent, Animal_bottom);
    }

    @Override
    public void showLogin(LoginEntry data) {
        // Code 1 continues to HbKnowActivity. Code 4 opens the reset screen with request 201. Code
        // 6 opens verification with request 101, passing the ID with spaces removed. Any other
        // code is treated as an error.
        if (data.getCode() == 1) {
            openKnowActivity(data);
        } else if (data.getCode() == 4) {
            Intent intent = new Intent(this, HbReSetPwdActivity.class);
            intent.putExtra("id", etId.getTxt());
            startActivityForResultByVersion(intent, 201, Animal_right);
        } else if (data.getCode() == 6) {
            Intent intent = new Intent(this, LoginVerifyActivity.class);
            intent.putExtra("phone", etId.getTxt().replace(" ", ""));
            startActivityForResultByVersion(intent, 101, Animal_bottom);
        } else {
            showPopupWindow(data.getMsg()).setError("错误").show();
            // The error colours stay until the popup closes and onPopupWindowDismiss restores
            // them.
            main.setBackgroundColor(Color.parseColor("#FF7D34"));
            btnNext.setTextColor(getResources().getColor(R.color.colorError));
            setStatusBarStyle(false, getResources().getColor(R.color.colorError));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 102 repeats the login with the current fields plus the returned "code" extra.
        // Result 202 comes from HbReSetPwdActivity after a successful reset and clears the old
        // password.
        if (resultCode == 102) {
            AppUtils.hideKeyboard(etId);
            String idNumber = etId.getTxt().trim();
            String password = etPwd.getTxt();
            showLoading();
            presenter.login(idNumber, password, data.getStringExtra("code"));
        } else if (resultCode == 202) {
            etPwd.setTxt("");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hb_login);
        // Registered here and unregistered in onDestroy, so events still arrive while another
        // screen covers this one.
        EventBus.getDefault().register(this);
        setStatusBarStyle(false, getResources().getColor(R.color.colorWhite));
        setAnimalType(Animal_right);
        // Views must be bound before setupBottomText and setupInputListeners touch them. The
        // presenter must also be attached first, because setupBottomText calls buildAgreementText.
        ButterKnife.bind(this);
        presenter = new LoginPresenter2();
        presenter.attachView(this);
        setupBottomText();
        setupInputListeners();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        presenter.detachView();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(EventBusEntry event) {
        // Only the password-change event that HbSetPWdActivity posts is used. Its string payload
        // is kept until the next onResume.
        if (event.getMsg().equals("河北修改密码")) {
            pendingPhone = event.getStrRes();
        }
    }

    @Override
    protected void onPopupWindowDismiss() {
        // Restores the normal colours that the error branch of showLogin replaced.
        main.setBackgroundColor(Color.parseColor("#00897B"));
        btnNext.setTextColor(getResources().getColor(R.color.colorWhite));
        setStatusBarStyle(false, getResources().getColor(R.color.colorWhite));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Filling the field in onResume applies an event received in the background when this
        // screen returns to the front.
        if (pendingPhone != null) {
            etId.setTxt(pendingPhone);
            pendingPhone = null;
        }
    }
}
