/*
 * Single callback that reports a failure as a status code plus message.
 */
package com.melretia.artsign.presenter.view;

import com.melretia.artsign.presenter.BaseView;

public interface ErrorView extends BaseView {
    void showError(int statusCode, String errMsg);
}
