/*
 * Collects an emergency phone number and a choice from the radio view, then submits them through
 * EmergentPersonPresenter. The next button stays disabled until the phone field reports it as
 * enabled. Clicking it hides the keyboard, shows loading and calls saveEmergentPerson. The
 * presenter answers through showSosPhone: code 1 replaces the task with MainActivity, and any
 * other code shows the message in a popup. Back presses are ignored, so the screen is left only on
 * success.
 */
package com.melretia.artsign.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melretia.artsign.MainActivity;
import com.melretia.artsign.R;
import com.melretia.artsign.entry.SosPhoneEntry;
import com.melretia.artsign.presenter.flow.EmergentPersonPresenter;
import com.melretia.artsign.presenter.view.SosPhoneView;
import com.melretia.artsign.ui.BaseStatusActivity;
import com.melretia.artsign.ui.view.DeleteEditText;
import com.melretia.artsign.ui.view.SosRadioView;
import com.melretia.artsign.utils.AppUtils;
import com.melretia.artsign.utils.DbRepository;

public class SosPhoneActivity extends BaseStatusActivity implements SosPhoneView {


    @BindView(R.id.et_phone)
    DeleteEditText etPhone;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.mRadioView)
    SosRadioView mRadioView;
    private EmergentPersonPresenter presenter;

    private void initViews() {
        // Two colours for the field's underline, passed in this order to setLineColor.
        etPhone.setLineColor(Color.parseColor("#d8d8d8"), Color.parseColor("#FE5157"));
        etPhone.setTxtColor(getResources().getColor(R.color.default_color));
        btnNext.setEnabled(false);
        // The field's boolean is applied directly to the button, so the field decides when input
        // counts as valid.
        etPhone.setListener(enable -> btnNext.setEnabled(enable));
    }

    @Override
    public void showSosPhone(SosPhoneEntry entity) {
            if(entity.getCode() == 1){
                Intent intent = new Intent(this, MainActivity.class);
                // NEW_TASK combined with CLEAR_TASK removes this and every earlier activity from
                // the task, so Back from MainActivity cannot return here.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                overridePendingTransition(R.anim.activity_start_anim, R.anim.activity_finish_anim);
            }
            else {
                showPopupWindow(entity.getMsg()).show();
            }
    }

    @Override
    public void onBackPressed() { }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sos);
        setStatusBarStyle(true, getResources().getColor(R.color.white2));
        ButterKnife.bind(this);
        setAnimalType(Animal_right);
        presenter = new EmergentPersonPresenter();
        presenter.setView(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches this view from the presenter created in onCreate.
        presenter.detachView();
    }

    @OnClick({R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                // All spaces are removed before sending, so "123 4567 8901" becomes "12345678901".
                String phone = etPhone.getTxt().replace(" ", "").trim();
                AppUtils.hideKeyboard(etPhone);
                DbRepository.getInstance().getUserInfo();
                showLoading();
                // Radio positions start at 0 but the value sent starts at 1, so position 0 is sent
                // as "1". The last two arguments are passed as null.
                presenter.saveEmergentPerson("" + (mRadioView.getCurrentPos() + 1), phone, null, null);
                break;
        }
    }
}
