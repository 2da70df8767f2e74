/*
 * View contract with a single callback that receives a message string to show.
 */
package com.melretia.artsign.presenter.view;

import com.melretia.artsign.presenter.BaseView;

public interface MessageView extends BaseView {
    void showMessage(String msg);
}
