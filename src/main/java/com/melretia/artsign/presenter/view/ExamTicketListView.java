/*
 * Callbacks for a ticket list screen: the list of tickets, one ticket's full data, or a numeric
 * result code.
 */
package com.melretia.artsign.presenter.view;

import com.melretia.artsign.entry.ExamTicketEntry;
import com.melretia.artsign.presenter.BaseView;

import java.util.List;

public interface ExamTicketListView extends BaseView {
    void showTicketList(List<ExamTicketEntry.TicketsBean> list);

    void showTicketListCode(int code);

    void showTicketDetail(ExamTicketEntry data);
}
