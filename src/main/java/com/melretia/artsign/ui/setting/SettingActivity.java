/*
 * Shows the settings screen. On creation it binds the layout's views, shows the signed-in user's
 * name, shows the store row only in debug builds and keeps the push switch in step with the stored
 * push preference. Row clicks reach click, which switches on the view id to close the screen, open
 * password change, open the test screen, or confirm logout in a dialog. Confirming logout unbinds
 * push, broadcasts an exit action, clears the stored auth info and starts the splash screen.
 */
package com.melretia.artsign.ui.setting;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.sevenheaven.iosswitch.ShSwitchView;
import com.melretia.artsign.AppConfig;
import com.melretia.artsign.BaseActivity;
import com.melretia.artsign.MEApplication;
import com.melretia.artsign.R;
import com.melretia.artsign.SplashActivity;
import com.melretia.artsign.provider.Personalization;
import com.melretia.artsign.test.TestActvity;
import com.melretia.artsign.ui.MiPushApi;
import com.melretia.artsign.ui.dialog.Dialog;

public class SettingActivity extends BaseActivity {

    @InjectView(R.id.back)
    FrameLayout mBack;
    @InjectView(R.id.art_id)
    TextView mArtId;
    @InjectView(R.id.id_wrapper)
    LinearLayout mIdWrapper;
    @InjectView(R.id.pwd_wrapper)
    LinearLayout mPwdWrapper;
    @InjectView(R.id.push_check)
    ShSwitchView mPushCheck;
    @InjectView(R.id.push_wrapper)
    LinearLayout mPushWrapper;
    @InjectView(R.id.store_wrapper)
    LinearLayout mStoreWrapper;
    @InjectView(R.id.switch_wrapper)
    LinearLayout mSwitchWrapper;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_activity);
        // Must follow setContentView, since injection looks the views up in the layout just set.
        ButterKnife.inject(this);
        if (getSupportActionBar() != null)
            getSupportActionBar().hide();
        // Assumes stored auth info is present, because getAuthInfo() is dereferenced with no null
        // check.
        mArtId.setText(Personalization.get().getAuthInfo().user);
        if (AppConfig.DEBUG) {
            mStoreWrapper.setVisibility(View.VISIBLE);
        } else {
            mStoreWrapper.setVisibility(View.GONE);
        }
        // The start state is set before the listener is attached, so setting it does not save the
        // preference or re-register push.
        mPushCheck.setOn(Personalization.get().getPushState());
        mPushCheck.setOnSwitchStateChangeListener(new ShSwitchView.OnSwitchStateChangeListener() {
            @Override
            public void onSwitchStateChange(boolean b) {
                // The choice is saved before registering or unregistering, whichever way the
                // switch moved.
                Personalization.get().setPushState(b);
                if (b) {
                    MEApplication.get().regMIPush();
                } else {
                    MEApplication.get().unregPush();
                }
            }
        });
    }

    @OnClick(R.id.back)
    public void back() {
        finish();
    }

    /**
     * Held in a field so the dialog's callbacks can dismiss it; each logout click replaces it with
     * a new dialog.
     */
    private Dialog payDialog;

    @OnClick({R.id.back,R.id.pwd_wrapper, R.id.store_wrapper, R.id.switch_wrapper})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.pwd_wrapper:
                Intent intent = new Intent(SettingActivity.this, ModifyPwdActivity.class);
                startActivity(intent);
                break;
            case R.id.switch_wrapper:
                payDialog = Dialog.newInstance("确认要退出登录?");
                payDialog.setEvent(new Dialog.Event() {
                    @Override
                    public void ok() {
                        MiPushApi.unindPush();
                        payDialog.dismiss();
                        // Broadcasts this action before the auth info is cleared and the splash
                        // screen starts.
                        Intent intent1 = new Intent("com.melretia.artsign.ext");
                        SettingActivity.this.sendBroadcast(intent1);
                        Personalization.get().setAuthInfo(null);
                        Intent intent = new Intent(SettingActivity.this, SplashActivity.class);
                        startActivity(intent);
                    }

                    @Override
                    public void no() {
                        payDialog.dismiss();
                    }
                });
                FragmentManager fm = getFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                ft.add(payDialog, "pay");
                // commitAllowingStateLoss lets the dialog be added even after the activity has
                // saved its state, at the cost of losing it if that state is restored.
                ft.commitAllowingStateLoss();
                break;
            case R.id.store_wrapper:
                Intent intent2 = new Intent(SettingActivity.this, TestActvity.class);
                startActivity(intent2);
                break;
        }
    }

}
