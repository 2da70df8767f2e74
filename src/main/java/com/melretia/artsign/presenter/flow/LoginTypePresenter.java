/*
 * Loads the exam-area list and the available login types for the login-type screen. The province
 * list goes through the base class's put helper, while the login types use get2. Both send their
 * callback flags and message unchanged to the same showResult, so the view receives them without
 * being told which request produced them.
 */
package com.melretia.artsign.presenter.flow;

import com.melretia.artsign.entry.HbLoginTypeEntry;
import com.melretia.artsign.entry.SelectProvinceEntry;
import com.melretia.artsign.presenter.BasePresenter;
import com.melretia.artsign.presenter.view.LoginTypeView;
import com.melretia.artsign.ui.callback.DataCallback;

/**
 * 登录方式选择页接口调度入口。
 */
public class LoginTypePresenter extends BasePresenter<LoginTypeView> {

    /**
     * 加载考区列表。
     */
    public void loadProvinceList() {
        put("config/exammAreaList", null, SelectProvinceEntry.class, new DataCallback<SelectProvinceEntry>() {
            @Override
            public void onResult(boolean isError, boolean isNoNet, String msg) {
                getView().showResult(isError, isNoNet, msg);
            }

            @Override
            public void onData(SelectProvinceEntry data) {
                getView().showProvinces(data);
            }
        });
    }

    /**
     * 加载登录方式。
     */
    public void loadLoginType() {
        // Takes no parameters, passing null for the map as loadProvinceList does.
        get2("appuser/loginType", null, HbLoginTypeEntry.class, new DataCallback<HbLoginTypeEntry>() {
            @Override
            public void onResult(boolean isError, boolean isNoNet, String msg) {
                getView().showResult(isError, isNoNet, msg);
            }

            @Override
            public void onData(HbLoginTypeEntry data) {
                getView().showLoginTypes(data);
            }
            
        });
    }
}
