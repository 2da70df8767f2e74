/*
 * Loads one major's enrollment detail by majorId and passes the view either the parsed entry or a
 * failure string.
 */
package com.melretia.artsign.presenter.flow;

import com.melretia.artsign.entry.MajorInfoEntry;
import com.melretia.artsign.presenter.BasePresenter;
import com.melretia.artsign.presenter.view.XkDetailView;
import com.melretia.artsign.ui.callback.DataCallback;

import java.util.HashMap;
import java.util.Map;

public class EnrollDetailPresenter extends BasePresenter<XkDetailView> {

    public void loadEnrollDetail(String majorId){
        Map<String, String> parames = new HashMap<>();
        parames.put("majorId",majorId);
        get2("xk/major/enrollDetail", parames, MajorInfoEntry.class, new DataCallback<MajorInfoEntry>() {
            @Override
            public void onResult(boolean netCodeRight, boolean dataCodeRight, String code) {
                // The code is raw text: "数据异常", a status code string from handleResponse, or the
                // error text from notifyError.
                getView().showXkDetailError(code);
            }

            @Override
            public void onData(MajorInfoEntry data) {
                getView().showXkDetail(data);
            }
        });
    }
}
