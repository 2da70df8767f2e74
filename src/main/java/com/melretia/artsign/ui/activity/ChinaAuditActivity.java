/*
 * Audit choice screen with back navigation blocked. One button opens the main screen in a fresh
 * task. The other shows loading and submits an audit through the presenter, whose reply reaches
 * showAuditResult. Code 1 opens the pay-result screen in a fresh task, code 2 opens the pay screen
 * with the returned order, and any other code shows the server message.
 */
package com.melretia.artsign.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melretia.artsign.MainActivity;
import com.melretia.artsign.R;
import com.melretia.artsign.entry.SubmitAuditEntry;
import com.melretia.artsign.presenter.flow.AuditSubmitPresenter;
import com.melretia.artsign.presenter.view.AuditView;
import com.melretia.artsign.ui.BaseStatusActivity;

public class ChinaAuditActivity extends BaseStatusActivity implements AuditView {

    private AuditSubmitPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_china_audit);
        ButterKnife.bind(this);
        setStatusBarStyle(true, Color.WHITE);
        presenter = new AuditSubmitPresenter();
        presenter.setView(this);
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back navigation is disabled on this page.
    }

    @OnClick({R.id.bt_remit, R.id.bt_wechat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_wechat:
                Intent intent = new Intent(this, MainActivity.class);
                // Clearing the task drops this screen and everything beneath it, so the main
                // screen becomes the root.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivityByVersion(intent, Animal_alpha);
                break;
            case R.id.bt_remit:
                showLoading();
                presenter.submitAudit();
                break;
        }
    }

    @Override
    public void showAuditResult(SubmitAuditEntry submitAuditEntry) {
        switch (submitAuditEntry.getCode()){
            case 1:{
                Intent intent = new Intent(this, AuditPayResultActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // Both pay screens receive "chinaLogin" under "flag". Only code 1 clears the task;
                // code 2 keeps this screen underneath.
                intent.putExtra("flag", "chinaLogin");
                startActivityByVersion(intent, Animal_right);
                break;
            }
            case 2:{
                Intent intent = new Intent(this, AuditPayActivity.class);
                intent.putExtra("flag", "chinaLogin");
                intent.putExtra("data", submitAuditEntry.getOrder());
                startActivityByVersion(intent, Animal_right);
                break;
            }
            default:{
                // Any other code, for example 0 or 3, only shows the message and leaves the screen
                // as it is.
                showToast(submitAuditEntry.getMsg());
            }
        }

    }
}
