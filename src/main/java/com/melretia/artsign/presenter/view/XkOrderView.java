/*
 * Callbacks that deliver order data, or signal that no order came back.
 */
package com.melretia.artsign.presenter.view;

import com.melretia.artsign.entry.XkEnrollOrderEntry;
import com.melretia.artsign.presenter.BaseView;

public interface XkOrderView extends BaseView {
    void showXkOrderEmpty();

    void showXkOrder(XkEnrollOrderEntry data);
}
