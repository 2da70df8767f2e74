/*
 * Sends the binding and registration forms to the server and hands each parsed response to the
 * BindInfoView. bindUser builds its own form and reports through showBindSure. Both save methods
 * post a map built by the caller and report through showBindInfo; they differ only in the endpoint
 * path.
 */
package com.melretia.artsign.presenter.flow;

import com.melretia.artsign.entry.BindInfoEntry;
import com.melretia.artsign.entry.BindInfoSureEntry;
import com.melretia.artsign.presenter.BasePresenter;
import com.melretia.artsign.presenter.view.BindInfoView;
import com.melretia.artsign.ui.callback.DataCallback;
import com.melretia.artsign.utils.PrefHelper;

import java.util.HashMap;
import java.util.Map;

public class BindPresenter extends BasePresenter<BindInfoView> {
    public void bindUser(String ksh, String sfzh) {
        Map<String, String> map = new HashMap<>();
        // The token comes from PrefHelper's cache, not from the caller, so whichever token is
        // cached at call time is the one sent with the two caller values.
        map.put("token", PrefHelper.getCacheToken());map.put("ksh",ksh);map.put("sfzh",sfzh);
        post("appuser/bind", map, BindInfoSureEntry.class, new DataCallback<BindInfoSureEntry>() {
            @Override
            public void onData(BindInfoSureEntry entry) {
                getView().showBindSure(entry);
            }

            // Error results are dropped here and in both save methods below, so only successful
            // data reaches the view.
            @Override
            public void onResult(boolean isError, boolean isRetry, String message) {}
        });
    }

    public void saveRegisterInfoV2(Map<String, String> map) {
        post("reguser/save2", map, BindInfoEntry.class, new DataCallback<BindInfoEntry>() {
            @Override
            public void onData(BindInfoEntry entry) {
                getView().showBindInfo(entry);
            }

            @Override
            public void onResult(boolean isError, boolean isRetry, String message) {}
        });
    }

    public void saveRegisterInfo(Map<String, String> map) {
        post("reguser/save", map, BindInfoEntry.class, new DataCallback<BindInfoEntry>() {
            @Override
            public void onData(BindInfoEntry entry) {
                getView().showBindInfo(entry);
            }

            @Override
            public void onResult(boolean isError, boolean isRetry, String message) {}
        });
    }
}
