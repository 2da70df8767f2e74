/*
 * Single callback that delivers the server response after bind info is saved.
 */
package com.melretia.artsign.presenter.view;

import com.melretia.artsign.entry.BindInfoEntry;
import com.melretia.artsign.presenter.BaseView;

public interface BindInfoSaveView extends BaseView {
    void showBindSaved(BindInfoEntry response);
}
