/*
 * Screen with close, back and call-service options. ServicePhonePresenter is asked for the phones
 * in onCreate and delivers them through showServicePhones. Tapping call dials the first phone, but
 * until phones arrive, or if none do, it shows the phone error message instead.
 */
package com.melretia.artsign.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melretia.artsign.R;
import com.melretia.artsign.entry.XKEntry;
import com.melretia.artsign.presenter.flow.ServicePhonePresenter;
import com.melretia.artsign.presenter.view.ServicePhoneView;
import com.melretia.artsign.ui.BaseStatusActivity;
import com.melretia.artsign.ui.view.EnrollDialog;
import com.melretia.artsign.utils.AppHelper;
import com.melretia.artsign.utils.PrefHelper;

import java.util.List;

public class NoCodeActivity extends BaseStatusActivity implements ServicePhoneView {
    private ServicePhonePresenter presenter;
    /**
     * Null until showServicePhones runs, and may be empty if the presenter delivers an empty list.
     */
    private List<XKEntry.ServicePhone> servicePhones;
    private EnrollDialog dialog;

    @Override
    public void showServiceTitle(String desc) {
        // The desc argument is ignored; the toast always shows the stored phone error message.
        showToast(PrefHelper.phoneErrorMessage);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarStyle(true, getResources().getColor(R.color.white));
        setContentView(R.layout.activity_no_code);
        setAnimalType(Animal_bottom);
        presenter=new ServicePhonePresenter();
        presenter.attachView(this);
        showLoading();
        presenter.loadServicePhones();
        // Binding comes after the request is sent; the click handlers work only from here on.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_close1, R.id.tv_2, R.id.tv_3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close1:
            case R.id.tv_3:
                onBackPressed();
                break;
            case R.id.tv_2:
                // 拨打第一个客服电话，没有号码时提示
                if (servicePhones != null && servicePhones.size() > 0) {
                    AppHelper.getInstance().callService(this, dialog, servicePhones.get(0).getPhoneNum());
                } else {
                    showPopupWindow(PrefHelper.phoneErrorMessage);
                }
                break;
        }
    }

    @Override
    public void showServicePhones(List<XKEntry.ServicePhone> data) {
        servicePhones = data;
    }
}
