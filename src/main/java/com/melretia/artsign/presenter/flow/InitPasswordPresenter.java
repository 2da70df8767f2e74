/*
 * Sends phone, new password, email and two security-question answers to the password
 * initialization endpoint, then passes the returned entry to showTestCodeResult. onResult is left
 * empty, so this class gives the view nothing for the error and no-network flags.
 */
package com.melretia.artsign.presenter.flow;

import com.melretia.artsign.entry.TestCodeInfoEntry;
import com.melretia.artsign.presenter.BasePresenter;
import com.melretia.artsign.presenter.view.TestCodeDetailView2;
import com.melretia.artsign.ui.callback.DataCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 初始化密码页接口调度入口。
 */
public class InitPasswordPresenter extends BasePresenter<TestCodeDetailView2> {

    /**
     * 初始化密码和安全资料。
     */
    public void initPassword(String phone, String password, String email, String answerOne, String answerTwo) {
        // All five values are put unconditionally. HashMap accepts null values, so a null argument
        // is kept as a null entry.
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("password", password);
        params.put("email", email);
        params.put("answerOne", answerOne);
        params.put("answerTwo", answerTwo);

        get2("appuser/initPassword", params, TestCodeInfoEntry.class, new DataCallback<TestCodeInfoEntry>() {

            @Override
            public void onResult(boolean isError, boolean isNoNet, String msg) {

            }

            @Override
            public void onData(TestCodeInfoEntry data) {
                getView().showTestCodeResult(data);
            }
        });
    }
}
