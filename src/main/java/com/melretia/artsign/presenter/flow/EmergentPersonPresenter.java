/*
 * Saves an emergency contact by sending a parameter map to the save endpoint through the base
 * presenter's get2 helper, then passes the returned SosPhoneEntry to the view's showSosPhone.
 */
package com.melretia.artsign.presenter.flow;

import com.melretia.artsign.entry.SosPhoneEntry;
import com.melretia.artsign.presenter.BasePresenter;
import com.melretia.artsign.presenter.view.SosPhoneView;
import com.melretia.artsign.ui.callback.DataCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 紧急联系人页接口调度入口。
 */
public class EmergentPersonPresenter extends BasePresenter<SosPhoneView> {

    /**
     * 保存紧急联系人信息。
     */
    public void saveEmergentPerson(String type, String phone, String selfPhone, String bmxxmc) {
        Map<String, String> params = new HashMap<>();
        params.put("emergentType", type);
        params.put("emergentPhone", phone);
        // BMXXMC and selfPhone are optional, and each key is added only when its argument is
        // non-null. Type and phone are always put, even when they are null.
        if (bmxxmc != null) {
            params.put("BMXXMC", bmxxmc);
        }
        if (selfPhone != null) {
            params.put("selfPhone", selfPhone);
        }

        get2("appuser/saveEmergentPerson", params, SosPhoneEntry.class, new DataCallback<SosPhoneEntry>() {

            @Override
            public void onResult(boolean isError, boolean isNoNet, String msg) {

            }

            @Override
            public void onData(SosPhoneEntry data) {
                getView().showSosPhone(data);
            }
        });
    }
}
