/*
 * Asks the server for the cities of one province and hands them to a CityView. The onResult path
 * always shows the empty state, and a non-1 code shows the server message as a toast.
 */
package com.melretia.artsign.presenter.flow;

import com.melretia.artsign.entry.CityListEntry;
import com.melretia.artsign.presenter.BasePresenter;
import com.melretia.artsign.presenter.view.CityView;
import com.melretia.artsign.ui.callback.DataCallback;

import java.util.HashMap;
import java.util.Map;

public class CityPresenter extends BasePresenter<CityView> {
    public void loadCities(String provinceCode) {
        Map<String, String> map = new HashMap<>();
        map.put("provinceCode", provinceCode);
        get2("reguser/citys", map, CityListEntry.class,
                new DataCallback<CityListEntry>() {
                    // The flags and rawText are not inspected; every call through this path ends
                    // in the same empty state.
                    @Override
                    public void onResult(boolean networkError, boolean serverError, String rawText) {
                        getView().showCitiesEmpty();
                    }

                    @Override
                    public void onData(CityListEntry data) {
                        // A code-1 reply with a null city list makes no view call at all, neither
                        // the list nor the empty state.
                        if (data.getCode() == 1) {
                            if (data.getCitys() != null) {
                                getView().showCities(data.getCitys());
                            }
                        } else {
                            getView().showToast(data.getMsg());
                        }
                    }
                });
    }
}
