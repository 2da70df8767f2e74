/*
 * Loads exam dates for a major from a caller-supplied endpoint and passes them to showSelectDate,
 * while onResult shows the empty date state.
 */
package com.melretia.artsign.presenter.flow;

import com.melretia.artsign.entry.SelectDateEntry;
import com.melretia.artsign.presenter.BasePresenter;
import com.melretia.artsign.presenter.view.DateView;
import com.melretia.artsign.ui.callback.DataCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 选择日期页接口调度入口。
 */
public class SelectDatePresenter extends BasePresenter<DateView> {
    /**
     * 加载考试日期。
     */
    public void loadSelectDates(String url, String majorId) {
        Map<String, String> params = new HashMap<>();
        // Concatenating with "" turns a null majorId into the text "null" rather than a null
        // value.
        params.put("majorId", majorId + "");

        get2(url, params, SelectDateEntry.class, new DataCallback<SelectDateEntry>() {

            @Override
            public void onResult(boolean isError, boolean isNoNet, String msg) {
                // showDateEmpty runs on every onResult call, regardless of the flags.
                getView().showDateEmpty();
            }

            @Override
            public void onData(SelectDateEntry data) {
                getView().showSelectDate(data);
            }
        });
    }
}
