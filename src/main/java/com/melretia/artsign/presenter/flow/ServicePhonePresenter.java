/*
 * Loads the service phone list. A non-empty list with code 1 is shown; any other reply shows the
 * server message as a title.
 */
package com.melretia.artsign.presenter.flow;

import com.melretia.artsign.entry.PhoneEntry;
import com.melretia.artsign.entry.XKEntry;
import com.melretia.artsign.presenter.BasePresenter;
import com.melretia.artsign.presenter.view.ServicePhoneView;
import com.melretia.artsign.ui.callback.DataCallback;

import java.util.List;

public class ServicePhonePresenter extends BasePresenter<ServicePhoneView> {

    public void loadServicePhones(){

        get2("examarea/servicePhone", null, PhoneEntry.class, new DataCallback<PhoneEntry>() {
            @Override
            public void onData(PhoneEntry data) {

                List<XKEntry.ServicePhone> servicePhoneList = data.getServicePhoneList();
                // Code 1 with a null or empty list also falls through to showServiceTitle.
                if (data.getCode()==1 && servicePhoneList!=null && servicePhoneList.size()>0){
                    getView().showServicePhones(servicePhoneList);
                }else {
                    getView().showServiceTitle(data.getMsg());
                }
            }
            @Override
            public void onResult(boolean netCodeRight, boolean dataCodeRight, String code) {

            }
        });
    }
}
