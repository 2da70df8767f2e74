/*
 * Sends a latitude and longitude pair to the server through a token-carrying POST, under the keys
 * lat and lgt. The view gets onPlainAction whether the upload succeeds or fails, so the screen's
 * next step never depends on the outcome.
 */
package com.melretia.artsign.presenter.location;

import com.melretia.artsign.presenter.BasePresenter;
import com.melretia.artsign.presenter.contract.misc.PlainView;
import com.melretia.artsign.ui.callback.TextResultCallback;
import com.melretia.artsign.utils.ApiClient;

import java.util.HashMap;
import java.util.Map;

public class LocationPresenter extends BasePresenter<PlainView> {
    /**
     * Both coordinates go out as the given strings, with no parsing or range check here.
     */
    public void uploadLocation(String latitude, String longitude) {
        Map<String, String> params = new HashMap<>();
        params.put("lat", latitude);
        params.put("lgt", longitude);
        ApiClient.getInstance().postWithToken(getContext2(), "locations/upload", params, new TextResultCallback() {
            @Override
            public void onSuccess(String msg) {
                getView().onPlainAction();
            }

            @Override
            public void onError(String msg) {
                getView().onPlainAction();
            }
        });
    }
}
