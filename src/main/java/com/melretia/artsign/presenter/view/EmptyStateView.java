/*
 * Single callback that asks the screen to show its empty state.
 */
package com.melretia.artsign.presenter.view;

import com.melretia.artsign.presenter.BaseView;

public interface EmptyStateView extends BaseView {
    void showEmptyState();
}
