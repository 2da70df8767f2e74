/*
 * Loads the splash advertisement, with adType fixed at "1", and sends its data to showSplash and
 * its result flags and message to showSplashResult. It also ends the splash when authentication
 * expires.
 */
package com.melretia.artsign.presenter.flow;

import com.melretia.artsign.entry.SplashEntry;
import com.melretia.artsign.presenter.BasePresenter;
import com.melretia.artsign.presenter.view.SplashView;
import com.melretia.artsign.ui.callback.DataCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 启动广告页接口调度入口。
 */
public class SplashPresenter2 extends BasePresenter<SplashView> {

    /**
     * 登录失效时立即结束启动页等待。
     */
    @Override
    protected void onAuthExpired() {
        // The base handling runs first; then the view is told the splash has ended, so startup
        // does not wait for the ad.
        super.onAuthExpired();
        getView().onSplashEnd();
    }

    public void loadSplashAd() {
        Map<String, String> params = new HashMap<>();
        params.put("adType", "1");

        get2("ad/getAdvertisement", params, SplashEntry.class, new DataCallback<SplashEntry>() {

            @Override
            public void onResult(boolean isError, boolean isNoNet, String msg) {
                getView().showSplashResult(isError, isNoNet, msg);
            }

            @Override
            public void onData(SplashEntry data) {
                getView().showSplash(data);
            }
        });
    }
}
