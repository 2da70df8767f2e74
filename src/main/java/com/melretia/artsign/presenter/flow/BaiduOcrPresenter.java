/*
 * Reads the front side of an ID card through a remote OCR service and stores the raw reply in
 * preferences. recognize reuses the access token cached under Save_BaiDu_Token if it is under 25
 * days old. Otherwise fetchAccessToken requests a new token, caches it with its fetch time and
 * continues. Both paths set accessToken and then call recognizeIdCard, which reads and encodes the
 * image on a new thread. The view gets showCodeEnd on success and showCodeStart on a failure.
 */
package com.melretia.artsign.presenter.flow;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.melretia.artsign.entry.BaiDuTokenEntry;
import com.melretia.artsign.entry.DbBaiDuTokenEntry;
import com.melretia.artsign.presenter.BasePresenter;
import com.melretia.artsign.presenter.view.CodeView;
import com.melretia.artsign.utils.PrefHelper;
import com.melretia.artsign.utils.ocr.Base64Encoder;
import com.melretia.artsign.utils.ocr.HttpRequestUtil;
import com.melretia.artsign.utils.ocr.ImageUtils;

import java.net.URLEncoder;

public class BaiduOcrPresenter extends BasePresenter<CodeView> {
    // The setting artsign.baidu_host points the OCR calls at another host (README).
    private static final String OCR_HOST = System.getProperty("artsign.baidu_host", "https://aip.baidubce.com/");
    /**
     * Set just before each recognizeIdCard call, either from the cache or from a fresh fetch.
     */
    private String accessToken;

    public void recognize(String uri){
        // This class never calls hideLoading, so the view must end the indicator in its
        // showCodeEnd or showCodeStart handling.
        getView().showLoading();
        String token = PrefHelper.getString2("Save_BaiDu_Token");
        // An empty cached string means no token has been stored yet.
        if (token.isEmpty()){
            fetchAccessToken(uri);
        }else {
            //判断是否过期
            DbBaiDuTokenEntry saveToken = new Gson().fromJson(token, DbBaiDuTokenEntry.class);
            // The cached JSON holds the token and the time in milliseconds when it was fetched.
            if (isTokenExpired(saveToken.getTime())) {
                fetchAccessToken(uri);
            }else {
                accessToken = saveToken.getToken();
                recognizeIdCard(uri);
            }
        }

    }

    private void recognizeIdCard(String uri) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Runs on its own thread because reading the image, encoding it and the
                    // synchronous post all block.
                    byte[] imgData = ImageUtils.readBytes(uri);
                    String imgStr = Base64Encoder.encode(imgData);
                    // Base64 text can contain +, / and =, which must be escaped to survive as a
                    // form value.
                    String params = "id_card_side=" + "front" + "&image=" + URLEncoder.encode(imgStr, "UTF-8");
                     String resultString = HttpRequestUtil.post(OCR_HOST + "rest/2.0/ocr/v1/idcard?access_token=", accessToken, params);
                     // The OCR reply is stored unparsed. An exception anywhere in this block,
                     // including the read or the post, is reported as showCodeStart.
                     PrefHelper.setString("Save_Id_Card_info", resultString);
                     getView().showCodeEnd();
                } catch (Exception e) {
                    e.printStackTrace();
                    getView().showCodeStart();
                }
            }
        }).start();

    }

    private boolean isTokenExpired(Long saveTime){
        if (saveTime !=null) {
            // Counts whole days, rounded down. A token saved 25 days and 1 hour ago gives 25 and
            // is fetched again; one saved 24 days and 23 hours ago gives 24 and is reused. A
            // missing time always counts as expired.
            int day = (int) ((System.currentTimeMillis() - saveTime) / (1000 * 3600 * 24));
            // 每25天重新获取一次
            return day >= 25;
        }else {
            return true;
        }
    }



    /**
     * 获取百度的identify token
     * @param uri
     */
    public void fetchAccessToken(String uri){
        // Requests a token with the client_credentials grant, sending the client id and secret as
        // form parameters.
        OkGo.<String>post(OCR_HOST + "oauth/2.0/token")
                .params("grant_type","client_credentials",new boolean[0])
                        .params("client_id","YOUR_BAIDU_API_KEY",new boolean[0])
                        .params("client_secret","YOUR_BAIDU_SECRET_KEY",new boolean[0])
        .execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                getView().showCodeStart();
            }

            @Override
            public void onSuccess(Response<String> response) {
                String s = response.body();
                BaiDuTokenEntry baiDuTokenEntry = new Gson().fromJson(s, BaiDuTokenEntry.class);
                // An error field clears the cached token, so the next recognize fetches again.
                if (baiDuTokenEntry.getError()!=null){
                    PrefHelper.clearStringValue("Save_BaiDu_Token");
                    getView().showCodeStart();
                }else {
                    //保存到本地
                    DbBaiDuTokenEntry dbBaiDuTokenEntry = new DbBaiDuTokenEntry();
                    // The fetch time is saved with the token so isTokenExpired can check its age
                    // later.
                    dbBaiDuTokenEntry.setTime(System.currentTimeMillis());
                    dbBaiDuTokenEntry.setToken(baiDuTokenEntry.getAccess_token());
                    PrefHelper.setString("Save_BaiDu_Token",new Gson().toJson(dbBaiDuTokenEntry));
                    accessToken = baiDuTokenEntry.getAccess_token();
                    recognizeIdCard(uri);
                }
            }
        });

    }

}
