/*
 * Updates the login password for a phone number. The loading indicator is shown before the
 * request, the returned entry goes to showTestCodeInfo, and onResult does nothing with its flags.
 */
package com.melretia.artsign.presenter.flow;

import com.melretia.artsign.entry.TestCodeInfoEntry;
import com.melretia.artsign.presenter.BasePresenter;
import com.melretia.artsign.presenter.view.TestCodeInfoView;
import com.melretia.artsign.ui.callback.DataCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改密码页接口调度入口。
 */
public class UpdatePasswordPresenter extends BasePresenter<TestCodeInfoView> {
    /**
     * 通过手机号修改登录密码。
     */
    public void updatePasswordByPhone(String phone, String password) {
        // With no attached view, the method returns at once, so neither the loading indicator nor
        // the request starts.
        if (!isViewAttached()) return;
        getView().showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("password", password);

        get2("appuser/updatePasswordByPhone", params, TestCodeInfoEntry.class, new DataCallback<TestCodeInfoEntry>() {
            @Override
            public void onResult(boolean isError, boolean isNoNet, String msg) {

            }

            @Override
            public void onData(TestCodeInfoEntry data) {
                getView().showTestCodeInfo(data);
            }
        });
    }
}
