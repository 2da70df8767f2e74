/*
 * Loads all provinces with no parameters and shows them on ExamProvinceView. The onResult path
 * shows the empty state, and a non-1 code shows the server message as a toast.
 */
package com.melretia.artsign.presenter.flow;

import com.melretia.artsign.entry.ExamProvinceListEntry;
import com.melretia.artsign.presenter.BasePresenter;
import com.melretia.artsign.presenter.view.ExamProvinceView;
import com.melretia.artsign.ui.callback.DataCallback;

public class ProvincePresenter extends BasePresenter<ExamProvinceView> {
    public void loadProvinces() {
        get2("reguser/provinces", null, ExamProvinceListEntry.class,
                new DataCallback<ExamProvinceListEntry>() {
                    @Override
                    public void onResult(boolean networkError, boolean serverError, String rawText) {
                        // The flags and rawText are ignored, so every call through this path ends
                        // in the same empty state.
                        getView().showProvincesEmpty();
                    }

                    @Override
                    public void onData(ExamProvinceListEntry data) {
                        // A code-1 reply with a null province list leads to no view call at all.
                        if (data.getCode() == 1) {
                            if (data.getProvinces() != null) {
                                getView().showProvinces(data.getProvinces());
                            }
                        } else {
                            getView().showToast(data.getMsg());
                        }
                    }
                });
    }
}
