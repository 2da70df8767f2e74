/*
 * Changes the password for the phone passed as the "phone" extra, through UpdatePasswordPresenter.
 * Next checks the length, disables itself and calls updatePasswordByPhone. The reply arrives in
 * showTestCodeInfo. On success it posts an EventBus event carrying the phone, which
 * HbLoginActivity uses to fill its ID field. It then finishes HbForgetPwdActivity and
 * HbAnswerPwdActivity through their static instance fields and goes back. On failure it switches
 * to the error colours until the popup closes.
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
import com.melretia.artsign.entry.EventBusEntry;
import com.melretia.artsign.entry.TestCodeInfoEntry;
import com.melretia.artsign.presenter.flow.UpdatePasswordPresenter;
import com.melretia.artsign.presenter.view.TestCodeInfoView;
import com.melretia.artsign.ui.BaseStatusActivity;
import com.melretia.artsign.ui.view.DeleteEditText;
import com.melretia.artsign.utils.AppUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 河北修改密码
 */
public class HbSetPWdActivity extends BaseStatusActivity implements TestCodeInfoView {
    private UpdatePasswordPresenter presenter;
    private String phone;
    @BindView(R.id.et_pwd)
    DeleteEditText etPwd;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.main)
    LinearLayout main;

    /**
     * Returns false at once so the caller stops. The popup and the error colours follow 100 ms
     * later on the main thread.
     */
    private boolean validatePassword(String password) {
        if (password.length() < 6) {
            new Handler().postDelayed(() -> {
                showPopupWindow("密码格式错误").show();
                showErrorState();
            }, 100);
            return false;
        }
        return true;
    }

    private void initViews() {
        // The button's enabled state follows the password field's validity directly.
        etPwd.setListener(isValid -> btnNext.setEnabled(isValid));
        phone = getIntent().getStringExtra("phone");
    }

    /**
     * Paired with showNormalState, which onPopupWindowDismiss calls to undo these colours and
     * re-enable Next.
     */
    private void showErrorState() {
        btnNext.setEnabled(false);
        setStatusBarStyle(false, getResources().getColor(R.color.colorError));
        btnNext.setTextColor(getResources().getColor(R.color.colorError));
        main.setBackgroundColor(getResources().getColor(R.color.colorError));
    }

    private void showNormalState() {
        btnNext.setEnabled(true);
        setStatusBarStyle(false, getResources().getColor(R.color.colorWhite));
        btnNext.setTextColor(getResources().getColor(R.color.colorWhite));
        main.setBackgroundColor(getResources().getColor(R.color.colorWhite));
    }

    @OnClick({R.id.back, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.btn_next:
                String password = etPwd.getTxt();
                AppUtils.hideKeyboard(etPwd);
                if (!validatePassword(password)) {
                    return;
                }
                // Next is disabled during the request to block repeat submissions.
                // showTestCodeInfo re-enables it first, whatever the outcome.
                btnNext.setEnabled(false);
                showLoading();
                presenter.updatePasswordByPhone(phone, password);
                break;
        }
    }

    @Override
    public void showTestCodeInfo(TestCodeInfoEntry data) {
        btnNext.setEnabled(true);
        if (data.getCode() == 1) {
            EventBusEntry event = new EventBusEntry();
            // This message must equal the string HbLoginActivity.onMoonEvent compares against, or
            // the phone is not picked up.
            event.setMsg("河北修改密码");
            event.setStrRes(phone);
            EventBus.getDefault().post(event);
            showToast(data.getMsg());
            // Each earlier screen in the flow is finished only when its static instance is set.
            if (HbForgetPwdActivity.instance != null) {
                HbForgetPwdActivity.instance.finish();
            }
            if (HbAnswerPwdActivity.instance != null) {
                HbAnswerPwdActivity.instance.finish();
            }
            onBackPressed();
            return;
        }
        // On failure the error colours and popup appear together, and onPopupWindowDismiss
        // restores the normal state.
        showErrorState();
        showPopupWindow(data.getMsg()).setError("错误").show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hb_set_pwd);
        setAnimalType(Animal_right);
        setStatusBarStyle(false, getResources().getColor(R.color.colorWhite));
        ButterKnife.bind(this);
        presenter = new UpdatePasswordPresenter();
        presenter.attachView(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    protected void onPopupWindowDismiss() {
        showNormalState();
    }
}
