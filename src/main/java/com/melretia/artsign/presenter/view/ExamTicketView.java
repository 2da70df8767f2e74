/*
 * Callbacks that deliver tickets together with their print points, and a separate ticket count.
 */
package com.melretia.artsign.presenter.view;

import com.melretia.artsign.entry.ExamTicketEntry;
import com.melretia.artsign.presenter.BaseView;

import java.util.List;

public interface ExamTicketView extends BaseView {
    void showTickets(List<ExamTicketEntry.TicketsBean> data, List<ExamTicketEntry.PrintPointsBean> points);

    void showTicketCount(int count);
}
