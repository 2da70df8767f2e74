/*
 * Requests monitoring data for a given type and shows it on code 1. Any other code, or a failure,
 * shows the empty state.
 */
package com.melretia.artsign.presenter.flow;

import com.melretia.artsign.entry.AllSchoolEntry;
import com.melretia.artsign.presenter.BasePresenter;
import com.melretia.artsign.presenter.view.AllSchoolView;
import com.melretia.artsign.ui.callback.DataCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 微信监测
 */
public class WechatMonitorPresenter extends BasePresenter<AllSchoolView> {

    public void monitorWechat(String type){
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        get2("qys/monitorWechat", params, AllSchoolEntry.class, new DataCallback<AllSchoolEntry>() {
            @Override
            public void onData(AllSchoolEntry data) {
                // Code 1 passes the whole entry to showAllSchools.
                if (data.getCode() ==1){
                    getView().showAllSchools(data);
                }else {
                    getView().showSchoolsEmpty();
                }
            }

            @Override
            public void onResult(boolean netCodeRight, boolean dataCodeRight, String code) {
                // Failures reported through onResult end in the same empty state as a reply whose
                // code is not 1.
                getView().showSchoolsEmpty();
            }
        });
    }
}
