package com.melretia.artsign.presenter.flow;

import com.melretia.artsign.entry.BindInfoEntry;
import com.melretia.artsign.presenter.BasePresenter;
import com.melretia.artsign.presenter.view.EmptyView2;
import com.melretia.artsign.ui.callback.DataCallback;
import com.melretia.artsign.utils.DbRepository;

public class UserInfoRefreshPresenter extends BasePresenter<EmptyView2> {
    /**
     * 刷新用户信息
     */
    public void refreshUserInfo() {
        get2("appuser/getUserinfo", null, BindInfoEntry.class, new DataCallback<BindInfoEntry>() {
            @Override
            public void onData(BindInfoEntry data) {
                // On code 1 the stored user info is replaced before the view is told the refresh
                // finished. Other codes and failures in onResult leave it unchanged.
                if (data.getCode() == 1) {
                    DbRepository.getInstance().saveUserInfo(data.getUserInfo());
                }
                getView().showEmpty();
            }

            @Override
            public void onResult(boolean netCodeRight, boolean dataCodeRight, String code) {
            }
        });

    }
}
