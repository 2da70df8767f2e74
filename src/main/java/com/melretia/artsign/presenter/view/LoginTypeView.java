/*
 * View contract for choosing a login type. It receives the login types and province data, shows
 * progress, and gets a result with a message and a flag that says whether to go on to login.
 */
package com.melretia.artsign.presenter.view;

import com.melretia.artsign.entry.HbLoginTypeEntry;
import com.melretia.artsign.entry.SelectProvinceEntry;
import com.melretia.artsign.presenter.BaseView;

public interface LoginTypeView extends BaseView {

    void showLoginTypes(HbLoginTypeEntry loginType);

    void showProvinces(SelectProvinceEntry selectProvinceEntry);

    void showProgress();

    void showResult(boolean result, boolean isJumpToLogin, String msg);
}
