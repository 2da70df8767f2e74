/*
 * Requests an SMS code for a phone number and passes the returned entry to showTestCodeSingle.
 * stype is always sent as "2", and the empty onResult gives the view nothing for the error or
 * no-network flags.
 */
package com.melretia.artsign.presenter.flow;

import com.melretia.artsign.entry.TestCodeInfoEntry;
import com.melretia.artsign.presenter.BasePresenter;
import com.melretia.artsign.presenter.view.TestCodeSingleView;
import com.melretia.artsign.ui.callback.DataCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 短信验证码页接口调度入口。
 */
public class SmsCodePresenter extends BasePresenter<TestCodeSingleView> {
    /**
     * 发送短信验证码。
     */
    public void sendSms(String phone) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("stype", "2");

        get2("appuser/sendSMS", params, TestCodeInfoEntry.class, new DataCallback<TestCodeInfoEntry>() {
            @Override
            public void onData(TestCodeInfoEntry data) {
                getView().showTestCodeSingle(data);
            }

            @Override
            public void onResult(boolean isError, boolean isNoNet, String msg) {

            }
        });
    }
}
