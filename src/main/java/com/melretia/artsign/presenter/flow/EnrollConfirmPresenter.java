/*
 * Confirms an enrollment for the chosen enrollment model with a GET request. The resulting order
 * is shown in the XkOrderView, or the view's empty-order state is shown when the request reports a
 * result instead of data.
 */
package com.melretia.artsign.presenter.flow;

import com.melretia.artsign.entry.XkEnrollOrderEntry;
import com.melretia.artsign.presenter.BasePresenter;
import com.melretia.artsign.presenter.view.XkOrderView;
import com.melretia.artsign.ui.callback.DataCallback;

import java.util.HashMap;
import java.util.Map;

public class EnrollConfirmPresenter extends BasePresenter<XkOrderView> {
    public void confirmEnroll(String enrollModel) {
        Map<String, String> map = new HashMap<>();
        map.put("enrollModel",enrollModel);
        get2("xk/major/confirmEnroll", map, XkEnrollOrderEntry.class, new DataCallback<XkEnrollOrderEntry>() {
            @Override
            public void onResult(boolean isError, boolean isRetry, String message) {
                getView().showXkOrderEmpty();
            }

            @Override
            public void onData(XkEnrollOrderEntry entry) {
                getView().showXkOrder(entry);
            }
        });
    }
}
