/*
 * Callbacks that deliver fetched bind info and the response to a bind confirmation.
 */
package com.melretia.artsign.presenter.view;

import com.melretia.artsign.entry.BindInfoEntry;
import com.melretia.artsign.entry.BindInfoSureEntry;
import com.melretia.artsign.presenter.BaseView;

public interface BindInfoView extends BaseView {
    void showBindInfo(BindInfoEntry data);

    void showBindSure(BindInfoSureEntry data);
}
