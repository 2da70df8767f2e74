/*
 * Callbacks that show and hide a loading indicator.
 */
package com.melretia.artsign.presenter.view;

import com.melretia.artsign.presenter.BaseView;

public interface ProgressView extends BaseView {
    void showLoading2();

    void hideLoading2();
}
