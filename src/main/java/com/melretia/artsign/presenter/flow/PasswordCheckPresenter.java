/*
 * Sends a password to appuser/checkPassword and passes the parsed TestCodeInfoEntry to
 * showTestCodeDetail.
 */
package com.melretia.artsign.presenter.flow;

import com.melretia.artsign.entry.TestCodeInfoEntry;
import com.melretia.artsign.presenter.BasePresenter;
import com.melretia.artsign.presenter.view.TestCodeDetailView;
import com.melretia.artsign.ui.callback.DataCallback;

import java.util.HashMap;
import java.util.Map;

public class PasswordCheckPresenter extends BasePresenter<TestCodeDetailView> {
    public void checkPassword(String password) {
        Map<String, String> params = new HashMap<>();
        params.put("password", password);
        get2("appuser/checkPassword", params, TestCodeInfoEntry.class, new DataCallback<TestCodeInfoEntry>() {
            // onResult is empty, so this path never reaches the view and any status must be read
            // from the entry given to showTestCodeDetail.
            @Override
            public void onResult(boolean dataFailed, boolean networkFailed, String errorMsg) {

            }

            @Override
            public void onData(TestCodeInfoEntry dataBody) {
                getView().showTestCodeDetail(dataBody);
            }
        });
    }
}
