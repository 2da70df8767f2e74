/*
 * Loads the customer service contact list and its description for the view. A failed load, or a
 * reply the view can't use, is shown as a code from getResultCode.
 */
package com.melretia.artsign.presenter.flow;

import com.melretia.artsign.entry.KeFuEntry;
import com.melretia.artsign.presenter.BasePresenter;
import com.melretia.artsign.presenter.view.KeFuView;
import com.melretia.artsign.ui.callback.DataCallback;

import java.util.List;

public class CustomerServicePresenter extends BasePresenter<KeFuView> {


    /**
     * 获取客服列表
     */
    public void loadCustomerService(){
        // The field persists, so error toasts from the base class stay off for this presenter from
        // now on; failures show only through showKeFuCode.
        super.showErrorToast = false;
        get2("examarea/css", null, KeFuEntry.class, new DataCallback<KeFuEntry>() {
            @Override
            public void onResult(boolean netCodeRight, boolean dataCodeRight, String code) {
                getView().showKeFuCode(getResultCode(netCodeRight,dataCodeRight));
            }

            @Override
            public void onData(KeFuEntry data) {
                // A code other than 1, or a missing list, is reported as getResultCode(true,
                // true), the same code a non-200 status gives.
                if (data.getCode()==1 && data.getCss()!=null ){
                    List<KeFuEntry.CssBean> list = data.getCss();
                    getView().showKeFuList(list,data.getCustomerServiceDesc());
                }else {
                    getView().showKeFuCode(getResultCode(true, true));
                }
            }
        });
    }
}
