/*
 * Loads the exam ticket list for a ticket type. It shows detail and list data for a code-1 entry
 * with tickets, and a result code otherwise.
 */
package com.melretia.artsign.presenter.flow;

import com.melretia.artsign.entry.ExamTicketEntry;
import com.melretia.artsign.presenter.BasePresenter;
import com.melretia.artsign.presenter.view.ExamTicketListView;
import com.melretia.artsign.ui.callback.DataCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 准考证列表接口调度入口。
 */
public class TicketListPresenter extends BasePresenter<ExamTicketListView> {

    /**
     * 请求准考证列表和业务详情。
     */
    public void loadTicketList(String ticketType) {
        // Turns off the base class's error toast for this presenter. Because it is a field, the
        // setting also applies to later requests.
        showErrorToast = false;
        Map<String, String> params = new HashMap<>();
        params.put("ticketType", ticketType);

        get2("ticket/getTicketList", params, ExamTicketEntry.class, new DataCallback<ExamTicketEntry>() {
            @Override
            public void onData(ExamTicketEntry data) {
                if (data.getCode() == 1) {
                    getView().showTicketDetail(data);
                }

                // A code-1 entry with a null or empty ticket list still shows its detail, then the
                // code from getResultCode(true, true). For example, code 1 with zero tickets calls
                // showTicketDetail and then showTicketListCode.
                if (data.getCode() == 1 && data.getTickets() != null && data.getTickets().size() > 0) {
                    getView().showTicketList(data.getTickets());
                } else {
                    getView().showTicketListCode(getResultCode(true, true));
                }
            }

            @Override
            public void onResult(boolean isError, boolean isNoNet, String msg) {
                getView().showTicketListCode(getResultCode(isError, isNoNet));
            }
        });
    }
}
