/*
 * Single callback that asks the screen to show an empty result.
 */
package com.melretia.artsign.presenter.view;

import com.melretia.artsign.presenter.BaseView;

public interface EmptyView2 extends BaseView {
    void showEmpty();
}
