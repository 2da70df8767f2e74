/*
 * Sends signed multipart POST requests through OkGo and passes the outcome to the app's callback
 * interfaces. Every method copies the caller's string parameters into form fields and adds a
 * "sign" field from SignUtils.buildSignature computed over those same parameters. It also sets a
 * "token" header from PrefHelper and posts to a base address followed by the given path. The
 * methods differ in which token they send, which base address they use, whether a file part is
 * attached, and whether the reply is read as text or as a Bitmap. Each request is tagged with the
 * given Context.
 */
package com.melretia.artsign.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.BitmapCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.melretia.artsign.ui.callback.ImageCallback;
import com.melretia.artsign.ui.callback.TextResultCallback;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class ApiClient {
    private static ApiClient instance;

    /**
     * Lazily creates the shared client with double-checked locking. The outer check skips the lock
     * once the instance exists. The inner check stops two threads that both saw null from each
     * creating a client.
     */
    public static ApiClient getInstance() {
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    /**
     * Posts params with the main login token and delivers the reply body as a String. A null
     * params map still gets a sign field, computed over an empty map.
     */
    public void postWithToken(Context context, String url, Map<String, String> params, TextResultCallback callback) {
        HttpHeaders headers = new HttpHeaders();
        headers.put("token", PrefHelper.getToken());

        HttpParams httpParams = new HttpParams();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                httpParams.put(entry.getKey(), entry.getValue());
            }
            // The signature is computed from the caller's map, which never holds the sign field
            // itself, so sign is not part of what it signs.
            httpParams.put("sign", SignUtils.buildSignature(params));
        } else {
            httpParams.put("sign", SignUtils.buildSignature(new HashMap<>()));
        }

        String baseUrl = PrefHelper.getString2("BaseUrl");
        if (baseUrl.isEmpty()) baseUrl = "";

        // The address is the stored BaseUrl followed directly by url, with no slash added, so base
        // "B/" and url "x" post to "B/x". Tagging with the Context lets OkGo cancel a screen's
        // requests together by that tag, and multipart encoding is used even though no file is
        // sent.
        OkGo.<String>post(baseUrl + url)
                .tag(context)
                .isMultipart(true)
                .params(httpParams)
                .headers(headers)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        callback.onSuccess(response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Failures reach the caller only as the response's message text, not as a
                        // server body.
                        callback.onError(response.message());
                    }
                });
    }

    /**
     * Same request as postWithToken, but the reply is decoded as a Bitmap. Success passes the
     * image to onBitmapReady, and failure passes the message text to onPathReady.
     */
    public void postForBitmap(Context context, String url, Map<String, String> params, ImageCallback callback) {
        HttpHeaders headers = new HttpHeaders();
        headers.put("token", PrefHelper.getToken());

        HttpParams httpParams = new HttpParams();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                httpParams.put(entry.getKey(), entry.getValue());
            }
            httpParams.put("sign", SignUtils.buildSignature(params));
        } else {
            httpParams.put("sign", SignUtils.buildSignature(new HashMap<>()));
        }

        String baseUrl = PrefHelper.getString2("BaseUrl");
        if (baseUrl.isEmpty()) baseUrl = "";

        OkGo.<Bitmap>post(baseUrl + url)
                .tag(context)
                .isMultipart(true)
                .params(httpParams)
                .headers(headers)
                .execute(new BitmapCallback() {
                    @Override
                    public void onSuccess(Response<Bitmap> response) {
                        callback.onBitmapReady(response.body());
                    }

                    @Override
                    public void onError(Response<Bitmap> response) {
                        super.onError(response);
                        callback.onPathReady(response.message());
                    }
                });
    }

    /**
     * Identical to postWithToken, except the token header comes from PrefHelper.getCacheToken
     * instead of getToken.
     */
    public void postWithAltToken(Context context, String url, Map<String, String> params, TextResultCallback callback) {
        HttpHeaders headers = new HttpHeaders();
        headers.put("token", PrefHelper.getCacheToken());

        HttpParams httpParams = new HttpParams();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                httpParams.put(entry.getKey(), entry.getValue());
            }
            httpParams.put("sign", SignUtils.buildSignature(params));
        } else {
            httpParams.put("sign", SignUtils.buildSignature(new HashMap<>()));
        }

        String baseUrl = PrefHelper.getString2("BaseUrl");
        if (baseUrl.isEmpty()) baseUrl = "";

        OkGo.<String>post(baseUrl + url)
                .tag(context)
                .isMultipart(true)
                .params(httpParams)
                .headers(headers)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        callback.onSuccess(response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callback.onError(response.message());
                    }
                });
    }

    /**
     * Posts to a configuration host instead of the stored BaseUrl, using the main token. The host
     * comes from a JVM system property with a built-in default, so it does not follow changes to
     * BaseUrl.
     */
    public void postToConfigServer(Context context, String endpoint, Map<String, String> params, TextResultCallback callback) {
        HttpHeaders headers = new HttpHeaders();
        headers.put("token", PrefHelper.getToken());

        HttpParams httpParams = new HttpParams();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                httpParams.put(entry.getKey(), entry.getValue());
            }
            httpParams.put("sign", SignUtils.buildSignature(params));
        } else {
            httpParams.put("sign", SignUtils.buildSignature(new HashMap<>()));
        }

        // The setting artsign.config_host points the app at another config host (README).
        String configBaseUrl = System.getProperty("artsign.config_host", "https://config.app.example/");

        OkGo.<String>post(configBaseUrl + endpoint)
                .tag(context)
                .isMultipart(true)
                .params(httpParams)
                .headers(headers)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        callback.onSuccess(response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callback.onError(response.message());
                    }
                });
    }

    /**
     * Uploads one file as the multipart part "file" along with a sign computed over an empty map,
     * since no other fields are sent.
     */
    public void uploadFile(Context context, String endpoint, File file, TextResultCallback callback) {
        String baseUrl = PrefHelper.getString2("BaseUrl");
        // The cached token wins whenever it is non-empty; otherwise the main token is used. If
        // both are empty, an empty token header is still sent.
        String authToken = !PrefHelper.getToken().isEmpty() ? PrefHelper.getToken() : "";
        if (!PrefHelper.getCacheToken().isEmpty()) {
            authToken = PrefHelper.getCacheToken();
        }

        HttpParams params = new HttpParams();
        params.put("sign", SignUtils.buildSignature(new HashMap<>()));

        OkGo.<String>post(baseUrl + endpoint)
                .tag(context)
                .isMultipart(true)
                .params("file", file)
                .params(params)
                .headers("token", authToken)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        callback.onSuccess(response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callback.onError(response.message());
                    }
                });
    }

    /**
     * Like uploadFile, but also sends params as form fields and signs them. Params must not be
     * null, because it is iterated without a check and null would throw NullPointerException.
     */
    public void uploadFileWithParams(Context context, String endpoint, Map<String, String> params, File file, TextResultCallback callback) {
        String baseUrl = PrefHelper.getString2("BaseUrl");
        String authToken = !PrefHelper.getToken().isEmpty() ? PrefHelper.getToken() : "";
        if (!PrefHelper.getCacheToken().isEmpty()) {
            authToken = PrefHelper.getCacheToken();
        }

        HttpParams httpParams = new HttpParams();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            httpParams.put(entry.getKey(), entry.getValue());
        }
        httpParams.put("sign", SignUtils.buildSignature(params));

        OkGo.<String>post(baseUrl + endpoint)
                .tag(context)
                .isMultipart(true)
                .params("file", file)
                .params(httpParams)
                .headers("token", authToken)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        callback.onSuccess(response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callback.onError(response.message());
                    }
                });
    }
}
