/*
 * Single callback that delivers the server response to an audit submission.
 */
package com.melretia.artsign.presenter.view;

import com.melretia.artsign.entry.SubmitAuditEntry;
import com.melretia.artsign.presenter.BaseView;

public interface AuditView extends BaseView {
    void showAuditResult(SubmitAuditEntry response);
}
