/*
 * View contract with one callback that receives phone information as an HbPhoneEntry.
 */
package com.melretia.artsign.presenter.view;

import com.melretia.artsign.entry.HbPhoneEntry;
import com.melretia.artsign.presenter.BaseView;

public interface HbPhoneView extends BaseView {
    void showPhoneInfo(HbPhoneEntry hbPhoneEntry);
}
