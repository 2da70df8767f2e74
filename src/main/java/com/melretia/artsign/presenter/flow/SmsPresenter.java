/*
 * Requests an SMS code for a phone number and hands the reply to TestCodeListView.
 */
package com.melretia.artsign.presenter.flow;

import com.melretia.artsign.entry.TestCodeInfoEntry;
import com.melretia.artsign.presenter.BasePresenter;
import com.melretia.artsign.presenter.view.TestCodeListView;
import com.melretia.artsign.ui.callback.DataCallback;

import java.util.HashMap;
import java.util.Map;

public class SmsPresenter extends BasePresenter<TestCodeListView> {
    public void sendSms(String phone) {
        Map<String, String> map = new HashMap<>();
        // Every space is removed first, so "123 4567" is sent as "1234567". A null phone throws
        // NullPointerException before any request is made.
        map.put("phone", phone.replace(" ", ""));
        map.put("stype", "0");
        get2("appuser/sendSMS", map, TestCodeInfoEntry.class,
                new DataCallback<TestCodeInfoEntry>() {
                    @Override
                    public void onResult(boolean networkError, boolean serverError, String rawText) {
                    }

                    @Override
                    public void onData(TestCodeInfoEntry data) {
                        // The reply is passed on whatever its code. The empty onResult above means
                        // that path makes no view call.
                        getView().showTestCodeItem(data);
                    }
                });
    }
}
