/*
 * Requests a login captcha image for a phone number as a POST through the shared ApiClient and
 * shows the returned image in the QrCodeView.
 */
package com.melretia.artsign.presenter.flow;

import android.graphics.Bitmap;

import com.melretia.artsign.presenter.BasePresenter;
import com.melretia.artsign.presenter.view.QrCodeView;
import com.melretia.artsign.ui.callback.ImageCallback;
import com.melretia.artsign.utils.ApiClient;

import java.util.HashMap;
import java.util.Map;

public class CaptchaPresenter extends BasePresenter<QrCodeView> {
    public void requestLoginCaptcha(String phone) {
        Map<String,String> map = new HashMap<>();
        map.put("phone",phone);
        ApiClient.getInstance().postForBitmap(getContext2(), "appuser/loginCaptcha", map, new ImageCallback(){
            @Override
            public void onPathReady(String path) {
                getView().showQrLoading();
            }

            @Override
            public void onBitmapReady(Bitmap bitmap) {
                getView().showQrCode(bitmap);
            }
        });
    }
}
