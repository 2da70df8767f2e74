/*
 * Loads the user's orders for one status and lets the screen narrow them by tab position.
 * loadOrders reports either a non-empty order list or a result code to DealListView. filterOrders
 * makes no request and works on a list the caller already holds.
 */
package com.melretia.artsign.presenter.flow;

import com.melretia.artsign.entry.DealEntry;
import com.melretia.artsign.presenter.BasePresenter;
import com.melretia.artsign.presenter.view.DealListView;
import com.melretia.artsign.ui.callback.DataCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DealListPresenter extends BasePresenter<DealListView> {
    public void loadOrders(String orderStatus) {
        // The inherited flag is cleared before get2 is called, so it is in place when this request
        // is issued.
        showErrorToast = false;
        Map<String, String> map = new HashMap<>();
        map.put("orderStatus", orderStatus);
        get2("xk/order/getOrderList", map, DealEntry.class,
                new DataCallback<DealEntry>() {
                    @Override
                    public void onResult(boolean networkError, boolean serverError, String rawText) {
                        getView().showDealListCode(getResultCode(networkError, serverError));
                    }

                    @Override
                    public void onData(DealEntry data) {
                        // Code 1 alone is not enough: a null or empty order list is reported the
                        // same way as a bad code, through getResultCode(true, true).
                        if (data.getCode() == 1 && data.getOrderInfoList() != null && data.getOrderInfoList().size() > 0) {
                            getView().showDealList(data.getOrderInfoList());
                        } else {
                            getView().showDealListCode(getResultCode(true, true));
                        }
                    }
                });
    }

    /**
     * Maps a tab position to order statuses: position 0 returns the input list itself, 1 keeps
     * status 0, 2 keeps status 1, 3 keeps statuses 3, 4 and 5, and any other position yields an
     * empty list. Example: statuses [0, 1, 2, 5] give [0] for position 1 and [5] for position 3,
     * and status 2 matches no filtered tab.
     */
    public List<DealEntry.OrderInfoListBean> filterOrders(List<DealEntry.OrderInfoListBean> original, int position) {
        List<DealEntry.OrderInfoListBean> all = new ArrayList<>();
        // A null input gives a fresh empty list, never null.
        if (original == null) return all;
        if (position == 0) {
            return original;
        }

        for (DealEntry.OrderInfoListBean dlb : original) {
            int orderStatus = dlb.getOrderStatus();
            if (position == 3) {
                if (orderStatus == 3 || orderStatus == 4 || orderStatus == 5) {
                    all.add(dlb);
                }
            } else {
                if (position == 1 && orderStatus == 0) {
                    all.add(dlb);
                } else if (position == 2 && orderStatus == 1) {
                    all.add(dlb);
                }
            }
        }
        return all;
    }
}
