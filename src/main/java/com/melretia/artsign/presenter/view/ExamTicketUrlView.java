/*
 * Callbacks that deliver an exam ticket link response, or a numeric result code when none is
 * shown.
 */
package com.melretia.artsign.presenter.view;

import com.melretia.artsign.entry.ExamTicketUrlEntry;
import com.melretia.artsign.presenter.BaseView;

public interface ExamTicketUrlView extends BaseView {
    void showExamTicketUrl(ExamTicketUrlEntry response);

    void showExamTicketCode(int code);
}
