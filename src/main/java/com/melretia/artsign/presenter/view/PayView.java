/*
 * Callbacks a presenter uses to drive a payment screen.
 */
package com.melretia.artsign.presenter.view;

import com.melretia.artsign.entry.WxPayEntry;
import com.melretia.artsign.presenter.BaseView;

public interface PayView extends BaseView {
    /**
     * Besides errors, status and codes, the presenter hands over order data by pay type, app id
     * with a serial, or the client body with its trade number.
     */
    void showPayError(boolean isNetwork, boolean isError, String message);

    void showPayStatus(int status);

    void showPayCode(int code);

    void showPayOrder(String payType, String payOrder);

    void showPayParams(String appId, String sn);

    void showWxPay(WxPayEntry.ClientBodyBean clientBody, String outTradeNo);
}
