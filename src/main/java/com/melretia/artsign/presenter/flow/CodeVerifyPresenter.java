/*
 * Sends two phone-verification requests through get2 and passes each parsed TestCodeInfoEntry to
 * the TestCodeResultView2. Both methods follow the same steps: build a string parameter map, call
 * get2 with an endpoint path and the entry class, send onData to a view display method, and turn
 * the onResult flags into a code with getResultCode for showStatusCode. Because both methods
 * report through showStatusCode, a status code does not say which request it came from.
 */
package com.melretia.artsign.presenter.flow;

import com.melretia.artsign.entry.TestCodeInfoEntry;
import com.melretia.artsign.presenter.BasePresenter;
import com.melretia.artsign.presenter.view.TestCodeResultView2;
import com.melretia.artsign.ui.callback.DataCallback;

import java.util.HashMap;
import java.util.Map;

public class CodeVerifyPresenter extends BasePresenter<TestCodeResultView2> {
    public void requestForgetPassword(String phone) {
        Map<String, String> params = new HashMap<>();
        // The phone number is sent under the key "username" here, while checkCode sends it under
        // "phone".
        params.put("username", phone);
        get2("appuser/forgetPassword", params, TestCodeInfoEntry.class, new DataCallback<TestCodeInfoEntry>() {
            @Override
            public void onData(TestCodeInfoEntry dataBody) {
                getView().showTestCodeList(dataBody);
            }

            @Override
            public void onResult(boolean dataFailed, boolean networkFailed, String errorMsg) {
                getView().showStatusCode(getResultCode(dataFailed, networkFailed));
            }
        });
    }

    public void checkCode(String username, String code) {
        Map<String, String> params = new HashMap<>();
        // The username argument is sent under "phone" and the code under "code".
        params.put("phone", username);
        params.put("code", code);
        get2("appuser/checkCodeBycode", params, TestCodeInfoEntry.class, new DataCallback<TestCodeInfoEntry>() {
            @Override
            public void onData(TestCodeInfoEntry dataBody) {
                getView().showTestCodeStatus(dataBody);
            }

            @Override
            public void onResult(boolean dataFailed, boolean networkFailed, String errorMsg) {
                // Only the two failure flags reach getResultCode; errorMsg is not read.
                getView().showStatusCode(getResultCode(dataFailed, networkFailed));
            }
        });
    }
}
