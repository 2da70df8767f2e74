/*
 * Loads the password service phone and passes it to showPhoneInfo. A fixed failure toast appears
 * only when the error flag is set, so no-network results without that flag show nothing.
 */
package com.melretia.artsign.presenter.flow;

import com.melretia.artsign.entry.HbPhoneEntry;
import com.melretia.artsign.presenter.BasePresenter;
import com.melretia.artsign.presenter.view.HbPhoneView;
import com.melretia.artsign.ui.callback.DataCallback;

public class ServicePhonePresenter2 extends BasePresenter<HbPhoneView> {


    public void loadServicePhone() {
        // Uses the same endpoint as LoginPresenter2.loadServicePhone but hands the data to a
        // different view method.
        get2("appuser/passwordServicePhone", null, HbPhoneEntry.class, new DataCallback<HbPhoneEntry>() {
            @Override
            public void onResult(boolean isError, boolean isNoNet, String msg) {
                if (isError) {
                    getView().showToast("数据请求失败");
                }
            }

            @Override
            public void onData(HbPhoneEntry data) {
                getView().showPhoneInfo(data);
            }
        });
    }


}
