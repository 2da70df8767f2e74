package com.melretia.artsign.presenter.flow;

import com.melretia.artsign.entry.MajorInfoEntry;
import com.melretia.artsign.presenter.BasePresenter;
import com.melretia.artsign.presenter.view.MajorInfoView;
import com.melretia.artsign.ui.callback.DataCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads the details of one major by id with a GET request and shows either its MajorInfoBean or
 * the server's message in the MajorInfoView.
 */
public class MajorInfoPresenter extends BasePresenter<MajorInfoView> {
    public void loadMajorInfo(String majorId) {
        Map<String, String> map = new HashMap<>();
        map.put("majorId",majorId);
        get2("xk/major/getMajorInfo", map, MajorInfoEntry.class, new DataCallback<MajorInfoEntry>() {
            @Override
            public void onResult(boolean isError, boolean isRetry, String message) {}
            @Override
            public void onData(MajorInfoEntry majorInfoEntry) {
                // A code of 1 marks success. Any other code sends the server's msg to
                // showMajorError, while failed requests reach the empty onResult and show nothing.
                if (majorInfoEntry.getCode() == 1){
                    MajorInfoEntry.MajorInfoBean majorInfo = majorInfoEntry.getMajorInfo();
                    getView().showMajorInfo(majorInfo);
                }else{
                    getView().showMajorError(majorInfoEntry.getMsg());
                }
            }
        });
    }
}
