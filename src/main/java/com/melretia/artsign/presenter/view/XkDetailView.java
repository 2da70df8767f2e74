package com.melretia.artsign.presenter.view;

import com.melretia.artsign.entry.XkEnrollDetailEntry;
import com.melretia.artsign.presenter.BaseView;

/**
 * Detail data and a warning message arrive through separate callbacks.
 */
public interface XkDetailView extends BaseView {
    void showXkDetail(XkEnrollDetailEntry data);

    void showXkDetailError(String warningMsg);
}
