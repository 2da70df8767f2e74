/*
 * Sends a text entry to a log endpoint. Whatever the outcome, it hides the loading indicator and
 * shows the empty state on EmptyStateView.
 */
package com.melretia.artsign.presenter.flow;

import com.melretia.artsign.entry.TestCodeInfoEntry;
import com.melretia.artsign.presenter.BasePresenter;
import com.melretia.artsign.presenter.view.EmptyStateView;
import com.melretia.artsign.ui.callback.DataCallback;

import java.util.HashMap;
import java.util.Map;

public class TestLogPresenter extends BasePresenter<EmptyStateView> {
    public void addTestLog(String content) {
        Map<String, String> map = new HashMap<>();
        map.put("content", content);
        // Cleared after the map is built but before get2, so it applies to this request.
        showErrorToast = false;
        get2("simulatelog/addLog", map, TestCodeInfoEntry.class, new DataCallback<TestCodeInfoEntry>() {
            @Override
            public void onResult(boolean networkError, boolean serverError, String rawText) {
                getView().hideLoading();
                getView().showEmptyState();
            }

            @Override
            public void onData(TestCodeInfoEntry data) {
                // Both callbacks make the same two view calls in the same order, so the view
                // cannot tell which path ran.
                getView().hideLoading();
                getView().showEmptyState();
            }
        });
    }
}
