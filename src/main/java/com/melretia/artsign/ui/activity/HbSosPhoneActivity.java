/*
 * Collects a contact number, an emergency number, a school name and a radio choice, and submits
 * them through EmergentPersonPresenter. onCreate binds the views, attaches the presenter and wires
 * the field listeners. Each listener stores its field's validity and recomputes the next button
 * from all three flags. A click strips spaces, shows loading and calls saveEmergentPerson. The
 * answer comes back through showSosPhone.
 */
package com.melretia.artsign.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melretia.artsign.R;
import com.melretia.artsign.entry.SosPhoneEntry;
import com.melretia.artsign.presenter.flow.EmergentPersonPresenter;
import com.melretia.artsign.presenter.view.SosPhoneView;
import com.melretia.artsign.ui.BaseStatusActivity;
import com.melretia.artsign.ui.view.CustomToolBarView;
import com.melretia.artsign.ui.view.DeleteEditText;
import com.melretia.artsign.ui.view.SosRadioView;
import com.melretia.artsign.utils.AppUtils;

public class HbSosPhoneActivity extends BaseStatusActivity implements SosPhoneView {
    @BindView(R.id.et_phone)
    DeleteEditText etPhone;
    @BindView(R.id.m_radio_view)
    SosRadioView mRadioView;
    @BindView(R.id.et_sos_phone)
    DeleteEditText etSosPhone;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.toolbar)
    CustomToolBarView toolbar;
    @BindView(R.id.et_school_name)
    DeleteEditText etSchoolName;

    /**
     * All three flags start false, so next can be enabled only after every field has reported
     * valid through its listener in initViews.
     */
    private boolean phoneValid;// 考生联系人号码                已填写
    private boolean sosPhoneValid;// 紧急联系人号码              已填写
    private boolean schoolNameValid;// 考生所在学校（幼儿园）名称   已填写
    private EmergentPersonPresenter sosPhonePresenter;

    private void initViews() {
        toolbar.setCloseListener(this);
        etPhone.setLineColor(Color.parseColor("#d8d8d8"), Color.parseColor("#FE5157"));
        etPhone.setTxtColor(getResources().getColor(R.color.black));
        etSosPhone.setLineColor(Color.parseColor("#d8d8d8"), Color.parseColor("#FE5157"));
        etSosPhone.setTxtColor(getResources().getColor(R.color.black));
        etSchoolName.setLineColor(Color.parseColor("#d8d8d8"), Color.parseColor("#FE5157"));
        etSchoolName.setTxtColor(getResources().getColor(R.color.black));

        // The button is recomputed from all three flags, so one field turning invalid disables
        // next again even while the others stay valid.
        etPhone.setListener(valid -> {
            phoneValid = valid;
            btnNext.setEnabled(phoneValid && sosPhoneValid && schoolNameValid);
        });
        etSosPhone.setListener(valid -> {
            sosPhoneValid = valid;
            btnNext.setEnabled(phoneValid && sosPhoneValid && schoolNameValid);
        });
        etSchoolName.setListener(valid -> {
            schoolNameValid = valid;
            btnNext.setEnabled(phoneValid && sosPhoneValid && schoolNameValid);
        });
    }

    @Override
    public void showSosPhone(SosPhoneEntry resp) {
        // Code 1 is success: the message is shown as a toast and the screen closes. Any other code
        // keeps the user here with the message in a popup.
        if (resp.getCode() == 1) {
            showToast(resp.getMsg());
            finishActivity();
        } else {
            showPopupWindow(resp.getMsg());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarStyle(true, Color.WHITE);
        setAnimalType(Animal_right);
        // The content must be set before ButterKnife.bind, and binding must come before initViews,
        // which uses the bound views.
        setContentView(R.layout.activity_hb_sos_phone);
        ButterKnife.bind(this);

        sosPhonePresenter = new EmergentPersonPresenter();
        sosPhonePresenter.attachView(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        // The null check covers a destroy that runs before onCreate reached the presenter;
        // detaching comes before the base teardown.
        if (sosPhonePresenter != null) {
            sosPhonePresenter.detachView();
        }
        super.onDestroy();
    }

    @OnClick(R.id.btn_next)
    public void onViewClicked() {
        AppUtils.hideKeyboard(etPhone);
        // Spaces are removed, so formatted input such as "12 34" is sent as "1234"; the school
        // name is sent as typed.
        String contallPhone = etPhone.getTxt().replace(" ", "");
        String sosPhone = etSosPhone.getTxt().replace(" ", "");

        showLoading();
        // Concatenation runs left to right, so the zero-based position is incremented before it
        // becomes a string: position 0 is sent as "1".
        sosPhonePresenter.saveEmergentPerson(mRadioView.getCurrentPos() + 1 + "", sosPhone, contallPhone, etSchoolName.getTxt());
    }
}
