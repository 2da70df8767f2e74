/*
 * View contract that adds one callback, onPlainAction, to the shared BaseView ones.
 */
package com.melretia.artsign.presenter.contract.misc;

import com.melretia.artsign.presenter.BaseView;

public interface PlainView extends BaseView {
    void onPlainAction();
}
