/*
 * Sends three SMS-related requests and passes each parsed TestCodeInfoEntry to its own view
 * method: requestSmsCode to showSmsCodeResult, requestRegisterCode to showRegisterCodeResult, and
 * requestModifyPasswordCode to showModifyPasswordCodeResult. All three onResult callbacks are
 * empty, so the view gets a result only through the entry passed to onData.
 */
package com.melretia.artsign.presenter.flow;

import com.melretia.artsign.entry.TestCodeInfoEntry;
import com.melretia.artsign.presenter.BasePresenter;
import com.melretia.artsign.presenter.view.TestCodeView;
import com.melretia.artsign.ui.callback.DataCallback;

import java.util.HashMap;
import java.util.Map;

public class RegisterCodePresenter extends BasePresenter<TestCodeView> {
     /**
      * Sends the phone number and s_type (under the key "stype") to appuser/sendSMS.
      */
     public void requestSmsCode(String phone, String s_type) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("stype", s_type);
        get2("appuser/sendSMS", params, TestCodeInfoEntry.class, new DataCallback<TestCodeInfoEntry>() {
            // onResult is empty, so nothing reaches the view from it.
            @Override
            public void onResult(boolean dataFailed, boolean networkFailed, String errorMsg) {
            }

            @Override
            public void onData(TestCodeInfoEntry dataBody) {
                getView().showSmsCodeResult(dataBody);
            }
        });
    }

    /**
     * 检测注册手机号
     */
    public void requestRegisterCode(String phone, String randomCode) {
        // The phone number and the code the user typed are sent together to appuser/preRegister.
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("code", randomCode);
        get2("appuser/preRegister", params, TestCodeInfoEntry.class, new DataCallback<TestCodeInfoEntry>() {
            @Override
            public void onData(TestCodeInfoEntry dataBody) {
                getView().showRegisterCodeResult(dataBody);
            }

            @Override
            public void onResult(boolean dataFailed, boolean networkFailed, String errorMsg) {

            }
        });
    }

    /**
     * 检测修改密码手机号
     */
    public void requestModifyPasswordCode(String phone, String randomCode) {
        // Takes the same parameters as requestRegisterCode but calls appuser/preModifyPassword,
        // and its result goes to showModifyPasswordCodeResult.
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("code", randomCode);
        get2("appuser/preModifyPassword", params, TestCodeInfoEntry.class, new DataCallback<TestCodeInfoEntry>() {
            @Override
            public void onData(TestCodeInfoEntry dataBody) {
                getView().showModifyPasswordCodeResult(dataBody);
            }

            @Override
            public void onResult(boolean dataFailed, boolean networkFailed, String errorMsg) {

            }
        });
    }
}
