/*
 * Fetches the user's info with its own ApiClient callback instead of the base request helpers.
 * This lets it pass any parsed status code and message to the view rather than routing by code. On
 * status 200 with user info, the info is saved through DbRepository first. logoutWithMessage makes
 * the base logout available to callers.
 */
package com.melretia.artsign.presenter.flow;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.melretia.artsign.entry.BindInfoEntry;
import com.melretia.artsign.presenter.BaseResultEntry;
import com.melretia.artsign.presenter.BasePresenter;
import com.melretia.artsign.presenter.view.ErrorView;
import com.melretia.artsign.ui.callback.TextResultCallback;
import com.melretia.artsign.utils.ApiClient;
import com.melretia.artsign.utils.DbRepository;
import com.melretia.artsign.utils.gson.TypeBuilder;

public class UserInfoPresenter extends BasePresenter<ErrorView> {

    /**
     * 加载用户信息
     */
    public void loadUserInfo(){
        ApiClient.getInstance().postWithToken(getView().getContext(), "appuser/getUserinfo", null, new TextResultCallback() {
            @Override
            public void onError(String res) {
                getView().hideLoading();
                // The error text is shown as a toast exactly as received.
                getView().showToast(res);
            }

            @Override
            public void onSuccess(String ret) {
                // The body given to onSuccess is parsed as the result envelope, as in BasePresenter.
                BaseResultEntry<BindInfoEntry> baseResult;
                try {
                    baseResult = new Gson().fromJson(ret,
                            TypeBuilder.newInstance(BaseResultEntry.class).addTypeParam(BindInfoEntry.class).build());
                } catch (JsonParseException e) {
                    baseResult = null;
                }
                // An empty or unparseable body toasts and hides loading, but only while a view is
                // attached; showError is not called.
                if (baseResult == null || baseResult.getStatusCode() == null) {
                    // 解析不了或者数据异常
                    if (isViewAttached()) {
                        getView().showToast("服务器异常");
                        getView().hideLoading();
                    }
                } else {
                    // Status 901, 902 and 505 get no special routing here; every parsed code goes
                    // to showError.
                    int errorCode = baseResult.getStatusCode();
                    // Saving needs status 200, datas and userInfo all present. showError runs for
                    // every parsed code, including 200, so the view decides what counts as
                    // success.
                    if (errorCode == 200 && baseResult.getDatas()!=null && baseResult.getDatas().getUserInfo()!=null){
                        DbRepository.getInstance().saveUserInfo(baseResult.getDatas().getUserInfo());
                    }
                    getView().showError(errorCode,baseResult.getMessage());
                    getView().hideLoading();
                }
            }
        });
    }

    /**
     * 提示原因 然后登出
     */
    public void logoutWithMessage(String errorMessage){
        // Unbinds the push account, clears stored data and restarts at the province selection
        // screen with this message.
        logout(errorMessage);
    }
}
