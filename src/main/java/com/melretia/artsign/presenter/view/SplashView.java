/*
 * View contract for the splash step: it receives splash data, an end signal, and a result with a
 * login flag and a message.
 */
package com.melretia.artsign.presenter.view;

import com.melretia.artsign.entry.SplashEntry;
import com.melretia.artsign.presenter.BaseView;

public interface SplashView extends BaseView {

    void showSplash(SplashEntry splashEntry);

    void onSplashEnd();

    void showSplashResult(boolean result, boolean login, String msg);
}
