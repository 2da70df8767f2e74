/*
 * View contract that receives phone info as an HbPhoneEntry and the outcome of a login as a
 * LoginEntry.
 */
package com.melretia.artsign.presenter.view;

import com.melretia.artsign.entry.HbPhoneEntry;
import com.melretia.artsign.entry.LoginEntry;
import com.melretia.artsign.presenter.BaseView;

public interface LoginView2 extends BaseView {
    void showHbPhone(HbPhoneEntry hbPhoneEntry);

    void showLogin(LoginEntry loginEntry);
}
