/*
 * Callbacks for an order list: either the fetched order entries or a numeric result code.
 */
package com.melretia.artsign.presenter.view;

import com.melretia.artsign.entry.DealEntry;
import com.melretia.artsign.presenter.BaseView;

import java.util.List;

public interface DealListView extends BaseView {
    void showDealListCode(int code);

    void showDealList(List<DealEntry.OrderInfoListBean> list);
}
