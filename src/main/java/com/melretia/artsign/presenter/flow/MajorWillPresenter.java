package com.melretia.artsign.presenter.flow;

import com.melretia.artsign.entry.ChinaMajorEntry;
import com.melretia.artsign.presenter.BasePresenter;
import com.melretia.artsign.presenter.view.MajorView;
import com.melretia.artsign.ui.callback.DataCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Fetches the list of preferred majors for a major id with a GET request and shows it in the
 * MajorView. When the response code is not 1, it toasts the server message instead.
 */
public class MajorWillPresenter extends BasePresenter<MajorView> {
    public void loadMajorWill(String majorId) {
        Map<String, String> map = new HashMap<>();
        map.put("majorId",majorId);
        get2("xk/exam/getMajorWill", map, ChinaMajorEntry.class, new DataCallback<ChinaMajorEntry>() {
            @Override
            public void onData(ChinaMajorEntry chinaMajorEntry) {
                if (chinaMajorEntry.getCode() == 1)
                    getView().showMajors(chinaMajorEntry.getMajorWillList());
                else{
                    getView().showToast(chinaMajorEntry.getMsg());
                }
            }

            // Request failures are dropped here, so for them the view gets neither a list nor a
            // toast.
            @Override
            public void onResult(boolean isError, boolean isRetry, String message) {}
        });
    }
}
