/*
 * View contract with one callback that receives an SosPhoneEntry to display.
 */
package com.melretia.artsign.presenter.view;

import com.melretia.artsign.entry.SosPhoneEntry;
import com.melretia.artsign.presenter.BaseView;

public interface SosPhoneView extends BaseView {
    void showSosPhone(SosPhoneEntry sosPhoneEntry);
}
