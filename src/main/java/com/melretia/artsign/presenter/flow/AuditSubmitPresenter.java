/*
 * Submits the enrollment audit with a GET request that has no parameters, and passes the parsed
 * SubmitAuditEntry straight to the AuditView.
 */
package com.melretia.artsign.presenter.flow;

import com.melretia.artsign.entry.SubmitAuditEntry;
import com.melretia.artsign.presenter.BasePresenter;
import com.melretia.artsign.presenter.view.AuditView;
import com.melretia.artsign.ui.callback.DataCallback;

public class AuditSubmitPresenter extends BasePresenter<AuditView> {
    public void submitAudit() {
        get2("enrollAudit/submitAudit", null, SubmitAuditEntry.class, new DataCallback<SubmitAuditEntry>() {
            // This is left empty, so a failed request leads to no view call from this presenter.
            @Override
            public void onResult(boolean isError, boolean isRetry, String message) {}
            @Override
            public void onData(SubmitAuditEntry entry) {
                getView().showAuditResult(entry);
            }
        });
    }
}
