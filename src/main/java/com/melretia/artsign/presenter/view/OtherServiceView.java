/*
 * Callbacks for an other-services screen: the fetched product list or a numeric result code.
 */
package com.melretia.artsign.presenter.view;

import com.melretia.artsign.entry.OtherServiceEntry;
import com.melretia.artsign.presenter.BaseView;

import java.util.List;

public interface OtherServiceView extends BaseView {
    void showOtherServices(List<OtherServiceEntry.DealProductsBean> dealProducts);

    void showOtherServiceCode(int code);
}
