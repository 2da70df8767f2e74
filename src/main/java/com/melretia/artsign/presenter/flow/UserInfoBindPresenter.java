package com.melretia.artsign.presenter.flow;

import com.melretia.artsign.entry.BindInfoEntry;
import com.melretia.artsign.presenter.BasePresenter;
import com.melretia.artsign.presenter.view.BindInfoSaveView;
import com.melretia.artsign.ui.callback.DataCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Looks up user information for the given ksh and sfzh values with a POST and passes the parsed
 * BindInfoEntry to the BindInfoSaveView.
 */
public class UserInfoBindPresenter extends BasePresenter<BindInfoSaveView> {
    public void loadUserInfoToBind(String ksh, String sfzh) {
        Map<String,String> map = new HashMap<>();
        map.put("ksh",ksh);map.put("sfzh",sfzh);
        post("appuser/getUserInfoToBind", map, BindInfoEntry.class, new DataCallback<BindInfoEntry>() {
            // Failures are swallowed; only parsed data reaches showBindSaved, whatever its code.
            @Override public void onResult(boolean isError, boolean isRetry, String message) {}
            @Override public void onData(BindInfoEntry entry) {
                getView().showBindSaved(entry);
            }
        });
    }
}
