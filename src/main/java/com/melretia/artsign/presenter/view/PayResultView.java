/*
 * Callbacks for a payment result screen.
 */
package com.melretia.artsign.presenter.view;

import com.melretia.artsign.entry.WxPayEntry;
import com.melretia.artsign.entry.ZfbPayEntry;
import com.melretia.artsign.presenter.BaseView;

public interface PayResultView extends BaseView {
    /**
     * The outcome can be an error split into network and other failure with message text, an empty
     * signal, a numeric code, or a response for either payment channel.
     */
    void showPayResultError(boolean isNetwork, boolean isError, String message);

    void showPayResultEmpty();

    void showPayResultCode(int code);

    void showWxPayResult(WxPayEntry response);

    void showZfbPay(ZfbPayEntry data);
}
