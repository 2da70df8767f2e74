/*
 * Takes a new password for the phone number and code passed in the extras, and sends it to
 * PasswordPresenter either as a reset or as a registration, depending on the isForget flag. A
 * password shorter than six characters turns the screen red and shows a popup. The presenter
 * answers through showTestCode or showTestCodeDetail. On code 1 these close the forgot-password
 * screen and leave; on any other code they switch to the red error state. Dismissing a popup
 * restores the normal gray state.
 */
package com.melretia.artsign.ui.activity;

import android.content.Intent;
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
import com.melretia.artsign.presenter.flow.PasswordPresenter;
import com.melretia.artsign.presenter.view.TestCodeView2;
import com.melretia.artsign.ui.BaseStatusActivity;
import com.melretia.artsign.ui.view.DeleteEditText;
import com.melretia.artsign.utils.AppUtils;
import com.melretia.artsign.utils.SignUtils;

public class SetPWdActivity extends BaseStatusActivity implements TestCodeView2 {
    @BindView(R.id.et_pwd)
    DeleteEditText etPwd;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.main)
    LinearLayout main;
    private PasswordPresenter presenter;
    private String phone, code;
    /**
     * True for resetting a forgotten password and false for registration; it also hides the
     * progress view.
     */
    private boolean isForget;
    @BindView(R.id.progress)
    View progress;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_pwd);
        setAnimalType(Animal_right);
        setStatusBarStyle(false, getResources().getColor(R.color.grayDeep));
        ButterKnife.bind(this);
        presenter = new PasswordPresenter();
        presenter.setView(this);
        setupPwdWatcher();
        readArguments();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }


    @Override
    protected void onPopupWindowDismiss() {
        // Any dismissed popup, including the error ones, turns the screen gray again and
        // re-enables the button.
        showNormalState();
    }

    @OnClick({R.id.back, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.btn_next:
                String pwd = etPwd.getTxt();
                if (!checkPwdLength(pwd)) {
                    return;
                }
                AppUtils.hideKeyboard(etPwd);
                // Disabled during the request so the form cannot be sent twice; the reply
                // callbacks enable it again.
                btnNext.setEnabled(false);
                showLoading();
                if (isForget) {
                    presenter.modifyPassword(phone, pwd, code);
                } else {
                    presenter.registerUser(phone, pwd, code);
                }
                break;
        }
    }

    /**
     * Fails below 6 characters, so "12345" is rejected. The popup and red state appear 100 ms
     * later rather than at once.
     */
    private boolean checkPwdLength(String pwd) {
        if (pwd.length() < 6) {
            new Handler().postDelayed(() -> {
                showPopupWindow("密码格式错误").show();
                showErrorState();
            }, 100);
            return false;
        }
        return true;
    }

    @Override
    public void showTestCodeDetail(TestCodeInfoEntry entry) {
        // Re-enabled before the result is checked; on failure showErrorState disables it again
        // until the popup is dismissed.
        btnNext.setEnabled(true);
        if (entry.getCode() == 1) {
            if (ForgetPwdActivity.instance != null) {
                ForgetPwdActivity.instance.finish();
            }

            // Area-two builds go to the bind-info screen with the token and phone; other builds go
            // to the notice screen with a bundle holding the phone, the token, the fixed province
            // "河南" and the function "注册".
            if (SignUtils.isAreaTwo()) {
                gotoBindInfo(entry);
            } else {
                gotoKnow(entry);
            }
            // Finishing after starting the next screen takes this one off the back stack.
            finish();
        } else {
            showErrorState();
            showPopupWindow(entry.getMsg()).show();
        }
    }

    private void gotoBindInfo(TestCodeInfoEntry entry) {
        Intent intent = new Intent(this, HbBindInfoActivity.class);
        intent.putExtra("token", entry.getToken());
        intent.putExtra("phone", phone);
        startActivityByVersion(intent, Animal_right);
    }

    private void gotoKnow(TestCodeInfoEntry entry) {
        Intent intent = new Intent(this, HbKnowActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("phone", phone);
        bundle.putString("token", entry.getToken());
        bundle.putString("province", "河南");
        bundle.putString("function", "注册");
        intent.putExtra("bundle", bundle);
        startActivityByVersion(intent, Animal_bottom);
    }

    @Override
    public void onTestCodeEmpty() {
        btnNext.setEnabled(true);

    }


    private void readArguments() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            phone = bundle.getString("phone");
            // Spaces are removed, so "12 34" becomes "1234".
            phone = phone.replace(" ", "");
            code = bundle.getString("code");
            isForget = bundle.getBoolean("isForget");
            progress.setVisibility(isForget ? View.GONE : View.VISIBLE);
        }

    }


    private void setupPwdWatcher() {
        btnNext.setEnabled(false);
        // The button only tracks whether the field has text; the length rule is checked on click.
        etPwd.setListener(hasTxt -> btnNext.setEnabled(hasTxt));
    }


    /**
     * Error look: red status bar, red button text and red background, with the button disabled.
     */
    private void showErrorState() {
        btnNext.setEnabled(false);
        setStatusBarStyle(false, getResources().getColor(R.color.red));
        btnNext.setTextColor(getResources().getColor(R.color.red));
        main.setBackgroundColor(getResources().getColor(R.color.red));
    }

    /**
     * Normal look in grayDeep, with the button enabled.
     */
    private void showNormalState() {
        btnNext.setEnabled(true);
        setStatusBarStyle(false, getResources().getColor(R.color.grayDeep));
        btnNext.setTextColor(getResources().getColor(R.color.grayDeep));
        main.setBackgroundColor(getResources().getColor(R.color.grayDeep));
    }


    @Override
    public void showTestCode(TestCodeInfoEntry entry) {
        // On code 1, shows the server message as a toast, closes the forgot-password screen and
        // goes back; otherwise shows a popup with the error title.
        btnNext.setEnabled(true);
        if (entry.getCode() == 1) {
            showToast(entry.getMsg());
            if (ForgetPwdActivity.instance != null) {
                ForgetPwdActivity.instance.finish();
            }
            onBackPressed();
        } else {
            showErrorState();
            showPopupWindow(entry.getMsg()).setError("错误")
                    .show();
        }
    }


}
