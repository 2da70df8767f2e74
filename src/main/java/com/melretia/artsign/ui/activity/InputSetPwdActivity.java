/*
 * Lets the user enter a new password and send it to ResetPasswordPresenter. Next is enabled by the
 * DeleteEditText listener and checked for a minimum length before resetPassword is called. The
 * result arrives in showTestCodeResult. Code 1 shows the message as a toast, finishes the earlier
 * InputPwdActivity through its static instance and then goes back. Any other code shows an error
 * popup and switches to the pink, disabled state until the popup is dismissed.
 */
package com.melretia.artsign.ui.activity;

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
import com.melretia.artsign.presenter.flow.ResetPasswordPresenter;
import com.melretia.artsign.presenter.view.TestCodeResultView;
import com.melretia.artsign.ui.BaseStatusActivity;
import com.melretia.artsign.ui.view.DeleteEditText;
import com.melretia.artsign.utils.AppUtils;

public class InputSetPwdActivity extends BaseStatusActivity implements TestCodeResultView {

    @BindView(R.id.et_pwd)
    DeleteEditText etPwd;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.main)
    LinearLayout main;

    private ResetPasswordPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarStyle(false, getResources().getColor(R.color.blueColor));
        setContentView(R.layout.activity_set_lock_date);
        setAnimalType(Animal_right);
        ButterKnife.bind(InputSetPwdActivity.this);
        presenter = new ResetPasswordPresenter();
        // Results come back through showTestCodeResult, which this activity implements as
        // TestCodeResultView.
        presenter.setView(InputSetPwdActivity.this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detached after super.onDestroy so the presenter no longer calls back into a destroyed
        // activity.
        presenter.detachView();
    }

    private void initViews(){

        btnNext.setEnabled(false);
        // Next starts disabled and then follows whatever DeleteEditText reports about the current
        // input.
        etPwd.setListener(opEnable -> {
            btnNext.setEnabled(opEnable);
        });
    }

    @Override
    protected void onPopupWindowDismiss() {
        setNextEnabled();
    }

    @Override
    public void showTestCodeResult(TestCodeInfoEntry testCodeResult) {
        // Code 1 is success; any other code is shown as an error using the returned message.
        if(testCodeResult.getCode() == 1){
            showToast(testCodeResult.getMsg());
            // The password screen is finished first and this screen leaves afterwards. The null
            // check covers the case where that screen was already destroyed and cleared its static
            // field.
            if(InputPwdActivity.instance != null){
                InputPwdActivity.instance.finish();
            }
            onBackPressed();
        }else{
            // The error popup's dismissal triggers onPopupWindowDismiss, which restores the blue,
            // enabled state.
            showPopupWindow(testCodeResult.getMsg()).setError("错误").show();
            setNextDisabled();
        }
    }

    /**
     * Applies the pink error theme to the button, the background and the status bar;
     * setNextEnabled below restores all three to blue.
     */
    private void setNextDisabled(){
        btnNext.setEnabled(false);
        btnNext.setTextColor(getResources().getColor(R.color.pink));
        main.setBackgroundColor(getResources().getColor(R.color.pink));
        setStatusBarStyle(false,getResources().getColor(R.color.pink));
    }

    private void setNextEnabled(){
        btnNext.setEnabled(true);
        btnNext.setTextColor(getResources().getColor(R.color.blueColor));
        main.setBackgroundColor(getResources().getColor(R.color.blueColor));
        setStatusBarStyle(false,getResources().getColor(R.color.blueColor));
    }

    @OnClick({R.id.btn_back, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.btn_next:
                AppUtils.hideKeyboard(etPwd);
                String pwd = etPwd.getTxt();
                //验证密码合法性
                if (!checkPasswordLength(pwd)) {
                    return;
                }
                showLoading();
                // Loading is shown only after validation passes, so a short password never reaches
                // the presenter.
                presenter.resetPassword(pwd);
                break;
        }
    }

    /**
     * 验证密码合法性
     */
    private boolean checkPasswordLength(String pwd) {
        // 验证密码长度，至少6位即可
        if (pwd.length() < 6) {
            // Passwords of 5 characters or fewer fail, for example "abc12". The popup and pink
            // state are posted 100 ms later on the calling thread's looper, after the click
            // handler has returned.
            new Handler().postDelayed(() -> {
                showPopupWindow("密码格式错误").show();
                setNextDisabled();
            },100);
            return false;
        }
        return true;
    }
}
