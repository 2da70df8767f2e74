/*
 * Callbacks a presenter uses to drive an order detail screen.
 */
package com.melretia.artsign.presenter.view;

import com.melretia.artsign.entry.DealDetailEntry;
import com.melretia.artsign.entry.OtherServiceEntry;
import com.melretia.artsign.entry.TestCodeInfoEntry;
import com.melretia.artsign.presenter.BaseView;

public interface DealView extends BaseView {
    /**
     * The loading, empty and error callbacks cover the request's states. The error callback
     * separates network failures from other errors and carries message text.
     */
    void showDealLoading();

    void showDealEmpty();

    void showDealError(boolean isNetwork, boolean isError, String message);

    /**
     * The remaining callbacks deliver the order's detail, two forms of test code info, a product
     * entry and whether it is paid.
     */
    void showDealDetail(DealDetailEntry data);

    void showDealTestCode(TestCodeInfoEntry testCodeInfo);

    void showDealTestCodeAlt(TestCodeInfoEntry info);

    void showDealProduct(OtherServiceEntry.DealProductsBean dealProduct);

    void showDealState(boolean isPay);
}
