/*
 * Sends password changes and new-user registrations, both built from phone, password and code
 * values, and routes the returned entries to different view methods. In both requests, onResult
 * calls onTestCodeEmpty.
 */
package com.melretia.artsign.presenter.flow;

import com.melretia.artsign.entry.TestCodeInfoEntry;
import com.melretia.artsign.presenter.BasePresenter;
import com.melretia.artsign.presenter.view.TestCodeView2;
import com.melretia.artsign.ui.callback.DataCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 密码相关页接口调度入口。
 */
public class PasswordPresenter extends BasePresenter<TestCodeView2> {

    /**
     * 修改密码。
     */
    public void modifyPassword(String phone, String code, String oldVcodeToken) {
        // The loading indicator is shown only when a view is attached, but the request is sent
        // either way.
        if (isViewAttached()) {
            getView().showLoading();
        }
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        // The second argument goes out under the password key and the third under the code key,
        // whatever their parameter names. registerUser uses the same mapping.
        params.put("password", code);
        params.put("code", oldVcodeToken);

        get2("appuser/modifyPassword", params, TestCodeInfoEntry.class, new DataCallback<TestCodeInfoEntry>() {

            @Override
            public void onResult(boolean isError, boolean isNoNet, String msg) {
                getView().onTestCodeEmpty();
            }

            @Override
            public void onData(TestCodeInfoEntry data) {
                getView().showTestCode(data);
            }
        });
    }

    /**
     * 注册新的登录用户。
     */
    public void registerUser(String phone, String code, String vocdeToken) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("password", code);
        params.put("code", vocdeToken);

        get2("appuser/register", params, TestCodeInfoEntry.class, new DataCallback<TestCodeInfoEntry>() {

            @Override
            public void onResult(boolean isError, boolean isNoNet, String msg) {
                getView().onTestCodeEmpty();
            }

            @Override
            public void onData(TestCodeInfoEntry data) {
                // Registration results go to showTestCodeDetail rather than showTestCode, so the
                // view receives the two flows through different methods.
                getView().showTestCodeDetail(data);
            }
        });
    }

}
