/*
 * Loads the list of additional service products and shows it on OtherServiceView. It shows a
 * result code instead when onResult runs or the list is unusable.
 */
package com.melretia.artsign.presenter.flow;

import com.melretia.artsign.entry.OtherServiceEntry;
import com.melretia.artsign.presenter.BasePresenter;
import com.melretia.artsign.presenter.view.OtherServiceView;
import com.melretia.artsign.ui.callback.DataCallback;

public class OtherServicePresenter extends BasePresenter<OtherServiceView> {
    public void loadProducts() {
        // The inherited flag is cleared before get2 is called, so it applies to this request.
        showErrorToast = false;
        get2("xk/product/getProductsDeal", null, OtherServiceEntry.class,
                new DataCallback<OtherServiceEntry>() {
                    @Override
                    public void onResult(boolean networkError, boolean serverError, String rawText) {
                        getView().showOtherServiceCode(getResultCode(networkError, serverError));
                    }

                    @Override
                    public void onData(OtherServiceEntry data) {
                        // Code 1 must come with a non-null, non-empty list. Anything else is
                        // reported as getResultCode(true, true).
                        if (data.getCode() == 1 && data.getDealProducts() != null && data.getDealProducts().size() > 0) {
                            getView().showOtherServices(data.getDealProducts());
                        } else {
                            getView().showOtherServiceCode(getResultCode(true, true));
                        }
                    }
                });
    }
}
