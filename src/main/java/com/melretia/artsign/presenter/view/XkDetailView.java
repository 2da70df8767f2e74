/*
 * Callbacks that deliver one major's info entry, or an error as warning text.
 */
package com.melretia.artsign.presenter.view;

import com.melretia.artsign.entry.MajorInfoEntry;
import com.melretia.artsign.presenter.BaseView;

public interface XkDetailView extends BaseView {
    void showXkDetail(MajorInfoEntry data);

    void showXkDetailError(String warningMsg);
}
