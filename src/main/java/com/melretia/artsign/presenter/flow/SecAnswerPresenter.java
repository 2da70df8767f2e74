/*
 * Verifies two security-question answers for a phone number and sends the check result to
 * showTestCodeCheck. Loading is shown before the request and hidden in both callbacks.
 */
package com.melretia.artsign.presenter.flow;

import com.melretia.artsign.entry.TestCodeInfoEntry;
import com.melretia.artsign.presenter.BasePresenter;
import com.melretia.artsign.presenter.view.TestCodeCheckView;
import com.melretia.artsign.ui.callback.DataCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 安全问题验证页接口调度入口。
 */
public class SecAnswerPresenter extends BasePresenter<TestCodeCheckView> {

    /**
     * 校验安全问题答案。
     */
    public void checkSecAnswer(String phone, String answerOne, String answerTwo) {
        // Without an attached view, the method returns before building parameters, so neither the
        // loading indicator nor the request is started.
        if (!isViewAttached()) {
            return;
        }
        getView().showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("answerOne", answerOne);
        params.put("answerTwo", answerTwo);

        get2("appuser/checkSecAnswer", params, TestCodeInfoEntry.class, new DataCallback<TestCodeInfoEntry>() {
            @Override
            public void onResult(boolean isError, boolean isNoNet, String msg) {
                // onResult only hides the loading indicator; its flags and message are not passed
                // on.
                getView().hideLoading();
            }

            @Override
            public void onData(TestCodeInfoEntry data) {
                getView().hideLoading();
                getView().showTestCodeCheck(data);
            }
        });
    }
}
