/*
 * Shows the user record to be bound and submits it by one of three routes once the user confirms
 * in a dialog. loadData picks bindType: 1 when SignUtils.isAreaTwo, 2 when the
 * "Save_Extra_Province" flag is set or isAreaZero, otherwise 3. Confirming calls loadBindData,
 * which binds by the record's KSH and SFZH for type 3 or sends the passed params for types 1 and
 * 2. Replies come back through showBindInfo or showBindSure, which save the user and move on to
 * the next screen, or show the server message.
 */
package com.melretia.artsign.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.melretia.artsign.MainActivity;
import com.melretia.artsign.R;
import com.melretia.artsign.entry.BindInfoEntry;
import com.melretia.artsign.entry.BindInfoSureEntry;
import com.melretia.artsign.entry.MineInfoEntry;
import com.melretia.artsign.presenter.flow.BindPresenter;
import com.melretia.artsign.presenter.view.BindInfoView;
import com.melretia.artsign.ui.BaseUserInfoActivity;
import com.melretia.artsign.ui.callback.StateCallback;
import com.melretia.artsign.ui.view.EnrollDialog;
import com.melretia.artsign.utils.DbRepository;
import com.melretia.artsign.utils.PrefHelper;
import com.melretia.artsign.utils.SignUtils;

import java.util.Map;

public class BindInfoListActivity extends BaseUserInfoActivity implements BindInfoView, StateCallback {

    @BindView(R.id.btn_bind)
    Button btnBind;
    private MineInfoEntry userInfo;
    private EnrollDialog enrollDialog;
    private BindPresenter presenter;
    /**
     * bindType starts at 3 and is reassigned in loadData; initViews and loadBindData read whatever
     * value it holds when they run.
     */
    private int bindType = 3;
    private Map<String, String> params;

    private void goToMain() {
        // The cached token becomes the active one before the main screen opens. The flags clear
        // the task, so back cannot return to the binding screens.
        PrefHelper.setToken(PrefHelper.getCacheToken());
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivityByVersion(intent, Animal_alpha);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_bind_info_list;
    }

    private void readArguments() {
        // The launching intent must carry a "bundle" extra. "params" is read as a string map and
        // may be absent, as it is when BindInfoActivity launches this screen.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        params = (Map<String, String>) bundle.getSerializable("params");
        userInfo = (MineInfoEntry) bundle.getSerializable("data");
    }

    private void loadBindData() {
        // Types 1 and 2 share the register-info call, and any other value sends nothing.
        switch (bindType) {
            case 3: {
                presenter.bindUser(userInfo.getKSH(), userInfo.getSFZH());
                break;
            }
            case 2:
            case 1: {
                presenter.saveRegisterInfo(params);
                break;
            }
        }
    }

    @Override
    protected void initViews() {
        readArguments();
        presenter = new BindPresenter();
        presenter.setView(this);
        // The first argument is true for types 1 and 2 and false for type 3.
        entries.addAll(buildInfoEntries(bindType!=3, userInfo));
    }

    @Override
    public void showBindInfo(BindInfoEntry bindInfoEntry) {
        if (bindInfoEntry.getCode() == 1) {
            // The user is saved for every code-1 reply, including type 3, which has no further
            // branch below.
            DbRepository.getInstance().saveUserInfo(bindInfoEntry.getUserInfo());
            switch (bindType) {
                case 1: {
                    // Earlier screens in the type-1 flow are closed through their static instance
                    // references, and this screen finishes too, so back leaves the whole flow.
                    if (HnBindTittleActivity.Companion.getInstance() != null) {
                        HnBindTittleActivity.Companion.getInstance().finish();
                    }
                    if (UploadStuInfoActivity.instance != null) {
                        UploadStuInfoActivity.instance.finish();
                    }
                    Intent intent = new Intent(BindInfoListActivity.this, HbReSetPwdActivity.class);
                    intent.putExtra("id", userInfo.getSFZH());
                    startActivityByVersion(intent, Animal_right);
                    finish();
                    break;
                }
                case 2: {
                    // In the zero area the token is promoted and the audit screen opens without
                    // finishing this one; elsewhere goToMain clears the task.
                    if (SignUtils.isAreaZero()) {
                        PrefHelper.setToken(PrefHelper.getCacheToken());
                        startActivityByVersion(new Intent(this, ChinaAuditActivity.class), Animal_right);

                    } else {
                        goToMain();
                    }
                    break;
                }
            }
        } else {
            showPopupWindow(bindInfoEntry.getMsg());
        }
    }

    @Override
    protected String getImageUrl() {
        return userInfo.getTX();
    }

    @Override
    protected void loadData() {
        enrollDialog = new EnrollDialog(this);
        enrollDialog.setRightListener(this);
        if (SignUtils.isAreaTwo()) {
            bindType = 1;
        } else {
            if (PrefHelper.getFlag("Save_Extra_Province") || SignUtils.isAreaZero()) {
                //中招平台登录的时候，没有绑定
                bindType = 2;
            } else {
                bindType = 3;
            }
        }
    }

    @Override
    public void showBindSure(BindInfoSureEntry bindInfoSureEntry) {
        if (bindInfoSureEntry.getCode() == 1) {
            PrefHelper.setToken(PrefHelper.getCacheToken());
            // This saves the locally held userInfo, not a record taken from the reply.
            DbRepository.getInstance().saveUserInfo(userInfo);
            startActivityByVersion(new Intent(this, SosPhoneActivity.class), Animal_right);
            finish();
        } else {
            showPopupWindow(bindInfoSureEntry.getMsg());
        }
    }

    @Override
    public void onStateChanged(boolean cancelled) {
        if (cancelled) {
            finishActivity();
        } else {
            showLoading();
            loadBindData();
        }
    }

    @OnClick({R.id.ll_close, R.id.btn_bind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_close:
                onBackPressed();
                break;
            case R.id.btn_bind:
                String content = getString(R.string.bind_info_confirm_content);
                enrollDialog.setContentGravity(Gravity.LEFT);
                enrollDialog.setTxt("确认考生信息", content, "返回修改", "确定");
                enrollDialog.show();
                break;
        }
    }
}
