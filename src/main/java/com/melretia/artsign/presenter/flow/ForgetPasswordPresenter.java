/*
 * Submits a username to the forgot-password endpoint and passes the returned entry to
 * showTestCodeState. The callback's error and no-network flags are mapped by getResultCode and
 * sent to showTestCodeStateCode, so the view gets a code for outcomes that carry no data.
 */
package com.melretia.artsign.presenter.flow;

import com.melretia.artsign.entry.TestCodeInfoEntry;
import com.melretia.artsign.presenter.BasePresenter;
import com.melretia.artsign.presenter.view.TestCodeStateView;
import com.melretia.artsign.ui.callback.DataCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 忘记密码页接口调度入口。
 */
public class ForgetPasswordPresenter extends BasePresenter<TestCodeStateView> {

    /**
     * 提交找回密码用户名。
     */
    public void forgetPassword(String username) {
        Map<String, String> params = new HashMap<>();
        params.put("username", username);

        get2("appuser/forgetPassword", params, TestCodeInfoEntry.class, new DataCallback<TestCodeInfoEntry>() {

            @Override
            public void onResult(boolean isError, boolean isNoNet, String msg) {
                getView().showTestCodeStateCode(getResultCode(isError, isNoNet));
            }

            @Override
            public void onData(TestCodeInfoEntry data) {
                getView().showTestCodeState(data);
            }
        });
    }
}
