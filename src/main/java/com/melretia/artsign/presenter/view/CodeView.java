/*
 * Callbacks that mark the start and end of a code request.
 */
package com.melretia.artsign.presenter.view;

import com.melretia.artsign.presenter.BaseView;

public interface CodeView extends BaseView {
    void showCodeStart();

    void showCodeEnd();
}
