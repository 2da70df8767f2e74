/*
 * Loads the printable ticket list and either shows the tickets with their print points or reports
 * a status code through showTicketCount.
 */
package com.melretia.artsign.presenter.flow;

import com.melretia.artsign.entry.ExamTicketEntry;
import com.melretia.artsign.presenter.BasePresenter;
import com.melretia.artsign.presenter.view.ExamTicketView;
import com.melretia.artsign.ui.callback.DataCallback;

public class PrintTicketPresenter extends BasePresenter<ExamTicketView> {
    public void loadPrintTickets() {
        // Cleared before the request, so outcomes are reported through showTicketCount.
        this.showErrorToast = false;
        get2("ticket/getPrintTicketList", null, ExamTicketEntry.class, new DataCallback<ExamTicketEntry>() {
            @Override
            public void onResult(boolean dataFailed, boolean networkFailed, String errorMsg) {
                getView().showTicketCount(getResultCode(dataFailed, networkFailed));
            }

            @Override
            public void onData(ExamTicketEntry examTicketEntry) {
                // There are three outcomes: code 1 with a non-empty list shows the tickets, code 1
                // with a null or empty list reports getResultCode(true, true), and any other code
                // reports getResultCode(true, false).
                if (examTicketEntry.getCode() == 1) {
                    if (examTicketEntry.getTickets() != null && examTicketEntry.getTickets().size() > 0) {
                        getView().showTickets(examTicketEntry.getTickets(), examTicketEntry.getPrintPoints());
                    } else {
                        getView().showTicketCount(getResultCode(true, true));
                    }
                } else {
                    getView().showTicketCount(getResultCode(true, false));
                }
            }
        });
    }
}
