/*
 * Sends a new password to the reset endpoint and gives the parsed reply to the view. Failures are
 * not passed on.
 */
package com.melretia.artsign.presenter.flow;

import com.melretia.artsign.entry.TestCodeInfoEntry;
import com.melretia.artsign.presenter.BasePresenter;
import com.melretia.artsign.presenter.view.TestCodeResultView;
import com.melretia.artsign.ui.callback.DataCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 重置密码
 */
public class ResetPasswordPresenter extends BasePresenter<TestCodeResultView> {


    public void resetPassword(String passWord){
        Map<String, String> parames = new HashMap<>();
        parames.put("password", passWord);
        get2("appuser/resetPassword", parames, TestCodeInfoEntry.class, new DataCallback<TestCodeInfoEntry>() {
            @Override
            public void onData(TestCodeInfoEntry data) {
                // The reply is shown whatever code it carries. onResult is empty, so on failure
                // the view sees only the base class toasts.
                getView().showTestCodeResult(data);
            }

            @Override
            public void onResult(boolean netCodeRight, boolean dataCodeRight, String code) {
            }
        });
    }



}
