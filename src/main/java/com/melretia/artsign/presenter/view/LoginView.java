/*
 * Single callback that delivers the server's reply to a login attempt.
 */
package com.melretia.artsign.presenter.view;

import com.melretia.artsign.entry.LoginEntry;
import com.melretia.artsign.presenter.BaseView;

public interface LoginView extends BaseView {
    void onLoginResult(LoginEntry loginResponseEntry);
}
