/*
 * Sets a new password, an email address and two security answers for the ID passed as the "id"
 * extra, through InitPasswordPresenter. Five field listeners keep Next enabled only while all five
 * fields report valid input. Next runs validateForm and then asks for confirmation in a reused
 * dialog. Confirming calls initPassword, and showTestCodeResult handles the reply. On success it
 * returns result 202 to the login screen; on failure it shows the message and leaves.
 */
package com.melretia.artsign.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melretia.artsign.R;
import com.melretia.artsign.entry.TestCodeInfoEntry;
import com.melretia.artsign.presenter.flow.InitPasswordPresenter;
import com.melretia.artsign.presenter.view.TestCodeDetailView2;
import com.melretia.artsign.ui.BaseStatusActivity;
import com.melretia.artsign.ui.view.DeleteEditText;
import com.melretia.artsign.ui.view.EnrollDialog;
import com.melretia.artsign.utils.AppUtils;

public class HbReSetPwdActivity extends BaseStatusActivity implements TestCodeDetailView2 {
    private InitPasswordPresenter presenter;
    private EnrollDialog confirmDialog;
    /**
     * The ID from the intent. Its last six characters are treated as the initial password that the
     * new one must differ from.
     */
    private String phoneId;
    private boolean pwdValid;
    private boolean confirmPwdValid;
    private boolean emailValid;
    private boolean fatherNameValid;
    private boolean motherNameValid;
    @BindView(R.id.et_pwd)
    DeleteEditText etPwd;
    @BindView(R.id.et_pwd1)
    DeleteEditText etPwd1;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.et_father_name)
    DeleteEditText etFatherName;
    @BindView(R.id.et_mother_name)
    DeleteEditText etMotherName;
    @BindView(R.id.et_Email)
    DeleteEditText etEmail;

    /**
     * Checks run in order: length, then not the initial password, then a match. Both entries are
     * trimmed first. The length check passes when either entry has six or more characters.
     * Example: for an ID ending "123456", entering "123456" twice passes the length check and is
     * then rejected as the initial password.
     */
    private boolean validateForm() {
        String password = etPwd.getTxt().trim();
        String passwordConfirm = etPwd1.getTxt().trim();
        boolean passwordValid = password.length() >= 6 || passwordConfirm.length() >= 6;
        // Needs phoneId to be at least six characters long; substring(len - 6, len) takes its
        // tail.
        String initialPassword = phoneId.substring(phoneId.length() - 6, phoneId.length());
        boolean notInitialPassword = !initialPassword.equals(password);
        if (!passwordValid) {
            showErrorPopupDelayed("请输入正确的密码", "提示");
            return false;
        }
        if (!notInitialPassword) {
            showErrorPopupDelayed("密码不可与初始密码一致", "提示");
            return false;
        }
        if (!password.equals(passwordConfirm)) {
            showErrorPopupDelayed("两次密码输入不一致", "提示");
            return false;
        }
        return true;
    }

    private void setupListeners() {
        int hintColor = getResources().getColor(R.color.colorTextHint);
        etEmail.setEditHint("请输入有效邮箱", 14, hintColor);
        etMotherName.setEditHint("答案", 14, hintColor);
        etFatherName.setEditHint("答案", 14, hintColor);
        etPwd.setListener(isValid -> {
            pwdValid = isValid;
            updateNextButton();
        });
        etPwd1.setListener(isValid -> {
            confirmPwdValid = isValid;
            updateNextButton();
        });
        etEmail.setListener(isValid -> {
            emailValid = isValid;
            updateNextButton();
        });
        etMotherName.setListener(isValid -> {
            motherNameValid = isValid;
            updateNextButton();
        });
        etFatherName.setListener(isValid -> {
            fatherNameValid = isValid;
            updateNextButton();
        });
    }

    /**
     * Recomputed after every field change, so a single invalid field disables Next.
     */
    private void updateNextButton() {
        btnNext.setEnabled(pwdValid && confirmPwdValid && emailValid && fatherNameValid && motherNameValid);
    }

    /**
     * The title argument becomes the popup's error heading. The popup appears 100 ms later on the
     * main thread.
     */
    private void showErrorPopupDelayed(String message, String title) {
        new Handler().postDelayed(() -> {
            showPopupWindow(message).setError(title).show();
        }, 100);
    }

    @OnClick({R.id.btn_next, R.id.close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                AppUtils.hideKeyboard(etPwd);
                if (validateForm()) {
                    // The one dialog is reused, so its text and listener are set again on each
                    // click, replacing the previous listener.
                    confirmDialog.setTxt("重设密码", "是否确认重设密码", "取消", "确认");
                    confirmDialog.setRightListener(left -> {
                        // The request is sent only when the listener's flag is false. The email
                        // field holds only the part before the @, and a fixed mail domain suffix
                        // is appended here.
                        if (!left) {
                            presenter.initPassword(phoneId, etPwd.getTxt(), etEmail.getTxt() + "@qq.com",
                                    etFatherName.getTxt(), etMotherName.getTxt());
                        }
                    });
                    confirmDialog.show();
                }
                break;
            case R.id.close:
                finish();
                break;
        }
    }

    @Override
    public void showTestCodeResult(TestCodeInfoEntry data) {
        // Pressing the success dialog's button sets result 202 before leaving. The login screen
        // started this one with request 201 and clears its password on 202.
        if (data.getCode() == 1) {
            EnrollDialog dialog = new EnrollDialog(this);
            dialog.setTxt("提示", "修改成功，请重新登录", "重新登录", null);
            dialog.setRightListener(aBoolean -> {
                setResult(202);
                onBackPressed();
            });
            dialog.show();
        } else {
            // On failure the screen closes without setting a result, so the login screen's
            // password stays.
            showToast(data.getMsg());
            onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hb_set_password);
        setAnimalType(Animal_right);
        setStatusBarStyle(false, getResources().getColor(R.color.colorWhite));
        ButterKnife.bind(this);
        presenter = new InitPasswordPresenter();
        presenter.attachView(this);
        // Created once and reused by every Next click.
        confirmDialog = new EnrollDialog(this);
        phoneId = getIntent().getStringExtra("id");
        btnNext.setEnabled(false);
        setupListeners();
    }
}
