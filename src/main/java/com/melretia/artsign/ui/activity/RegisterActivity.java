/*
 * Collects a phone number to request an SMS verification code. The next button is enabled only
 * while the input has text; on click the spaces are stripped, the number is checked locally, and
 * SmsPresenter.sendSms runs. The result returns through showTestCodeItem, which either opens
 * TestCodeActivity or shows a popup and switches the screen to an orange error look;
 * onPopupWindowDismiss restores the normal look.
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
import com.melretia.artsign.presenter.flow.SmsPresenter;
import com.melretia.artsign.presenter.view.TestCodeListView;
import com.melretia.artsign.ui.BaseStatusActivity;
import com.melretia.artsign.ui.view.DeleteEditText;
import com.melretia.artsign.utils.AppUtils;

public class RegisterActivity extends BaseStatusActivity implements TestCodeListView {
    @BindView(R.id.et_phone)
    DeleteEditText etPhone;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.main)
    LinearLayout main;

    private SmsPresenter presenter;
    private String phone;


    private boolean validatePhone(String phone) {
        // Accepts exactly 11 characters whose first is 1: 13812345678 passes, while 1381234567 (10
        // digits) or 23812345678 fail. Only length and first character are checked.
        if (phone.length() == 11 && phone.substring(0, 1).equals("1"))
            return true;
        // On failure the popup and error colours appear after a 100 ms delay, while false is
        // returned at once so the click handler stops before any SMS request.
        new Handler().postDelayed(() -> {
            showPopupWindow("请输入正确的手机号").show();
            showErrorState();
        }, 100);
        return false;
    }

    private void initPhoneInput() {
        btnNext.setEnabled(false);
        // The listener reports whether the field has content, so the button tracks empty versus
        // non-empty, not validity.
        etPhone.setListener(has -> {
            btnNext.setEnabled(has);
        });
    }

    private void showErrorState() {
        main.setBackgroundColor(Color.parseColor("#FF7D34"));
        btnNext.setEnabled(false);
        setStatusBarStyle(false, getResources().getColor(R.color.color_white));
        btnNext.setTextColor(getResources().getColor(R.color.color_white));
    }

    @Override
    public void showTestCodeItem(TestCodeInfoEntry testCodeListEntry) {
        // Code 1 continues to TestCodeActivity with the entered text as the phone extra; code 4
        // shows a popup with its button, which goes back; any other code shows a plain popup;
        // every non-1 code switches to the error look.
        if (testCodeListEntry.getCode() == 1) {
            Intent intent = new Intent(this, TestCodeActivity.class);
            intent.putExtra("phone", etPhone.getTxt());
            startActivityByVersion(intent, Animal_right);
            showToast(testCodeListEntry.getMsg());
        } else if (testCodeListEntry.getCode() == 4) {
            showPopupWindow(testCodeListEntry.getMsg()).setBtnVisible(true).show();
            mBottomDialog.setLoginListener(() -> onBackPressed());
            showErrorState();
        } else {
            showPopupWindow(testCodeListEntry.getMsg()).show();
            showErrorState();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setAnimalType(Animal_bottom);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        setStatusBarStyle(false,getResources().getColor(R.color.color_blackBackground));
        ButterKnife.bind(this);
        presenter=new SmsPresenter();
        presenter.setView(this);
        initPhoneInput();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    protected void onPopupWindowDismiss() {
        // Reverses showErrorState: re-enables next and restores the dark text, status bar and
        // green background.
        btnNext.setEnabled(true);
        btnNext.setTextColor(getResources().getColor(R.color.color_blackBackground));
        setStatusBarStyle(false, getResources().getColor(R.color.color_blackBackground));
        main.setBackgroundColor(Color.parseColor("#00897B"));
    }

    @OnClick({R.id.iv_back, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                AppUtils.hideKeyboard(etPhone);
                // Spaces are removed before validating, so 138 1234 5678 counts as 11 digits.
                phone=etPhone.getTxt().replace(" ","");
                if (!validatePhone(phone))
                    return;
                showLoading();
                presenter.sendSms(phone);
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }

}
