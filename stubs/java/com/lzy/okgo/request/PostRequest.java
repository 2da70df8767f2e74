// Stand-in for OkGo 3.x (com.lzy.okgo.request.PostRequest): only the members this app calls.
package com.lzy.okgo.request;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * A POST built up by chained calls and sent through the OkHttpClient set on OkGo. The body is
 * multipart/form-data when isMultipart(true) or a file is added, else url-encoded form data.
 */
public class PostRequest<T> {
    private final String url;
    private final HttpParams params = new HttpParams();
    private final HttpHeaders headers = new HttpHeaders();
    private Object tag;
    private boolean isMultipart;

    public PostRequest(String url) {
        this.url = url;
    }

    public PostRequest<T> tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public PostRequest<T> isMultipart(boolean isMultipart) {
        this.isMultipart = isMultipart;
        return this;
    }

    public PostRequest<T> params(HttpParams params) {
        this.params.put(params);
        return this;
    }

    public PostRequest<T> params(String key, String value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return this;
    }

    public PostRequest<T> params(String key, File file) {
        params.put(key, file);
        return this;
    }

    public PostRequest<T> headers(HttpHeaders headers) {
        this.headers.put(headers);
        return this;
    }

    public PostRequest<T> headers(String key, String value) {
        headers.put(key, value);
        return this;
    }

    /** Sends the request; the callback gets the result on the main thread unless it was cancelled. */
    public void execute(final Callback<T> callback) {
        // Unlike OkGo, this stub never calls onStart, onFinish or upload progress. Each execute
        // ends in at most one onSuccess or onError, and in none after a cancel.
        final OkGo okGo = OkGo.getInstance();
        final Request request;
        try {
            request = buildRequest(okGo);
        } catch (IllegalArgumentException e) {
            // a url that isn't http(s), e.g. after a logout cleared the base url: reported as an error
            okGo.getDelivery().post(() -> callback.onError(Response.<T>error(e, null)));
            return;
        }
        Call call = okGo.getOkHttpClient().newCall(request);
        call.enqueue(new RetryingCallback(okGo, callback, okGo.getRetryCount()));
    }

    private Request buildRequest(OkGo okGo) {
        Request.Builder builder = new Request.Builder().url(url).post(buildBody());
        if (tag != null) builder.tag(tag);
        HttpHeaders all = new HttpHeaders();
        all.put(okGo.getCommonHeaders());
        all.put(headers);
        for (Map.Entry<String, String> e : all.headersMap.entrySet()) {
            builder.header(e.getKey(), e.getValue());
        }
        return builder.build();
    }

    private RequestBody buildBody() {
        if (!isMultipart && params.fileParamsMap.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet()) {
                for (String value : e.getValue()) form.add(e.getKey(), value);
            }
            return form.build();
        }
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet()) {
            for (String value : e.getValue()) multipart.addFormDataPart(e.getKey(), value);
        }
        for (Map.Entry<String, List<File>> e : params.fileParamsMap.entrySet()) {
            for (File file : e.getValue()) {
                String type = URLConnection.guessContentTypeFromName(file.getName());
                MediaType mediaType = MediaType.parse(type != null ? type : "application/octet-stream");
                multipart.addFormDataPart(e.getKey(), file.getName(), RequestBody.create(mediaType, file));
            }
        }
        // An empty multipart body is not allowed by OkHttp.
        if (params.urlParamsMap.isEmpty() && params.fileParamsMap.isEmpty()) {
            return new FormBody.Builder().build();
        }
        return multipart.build();
    }

    /** Converts on the OkHttp thread, resends on I/O errors while retries remain, delivers on the main thread. */
    private class RetryingCallback implements okhttp3.Callback {
        private final OkGo okGo;
        private final Callback<T> callback;
        private int retriesLeft;

        RetryingCallback(OkGo okGo, Callback<T> callback, int retries) {
            this.okGo = okGo;
            this.callback = callback;
            this.retriesLeft = retries;
        }

        @Override
        public void onFailure(Call call, IOException e) {
            if (call.isCanceled()) return;
            if (retriesLeft > 0) {
                retriesLeft--;
                call.clone().enqueue(this);
                return;
            }
            deliver(call, Response.<T>error(e, null));
        }

        @Override
        public void onResponse(Call call, okhttp3.Response raw) {
            Response<T> result;
            try {
                if (!raw.isSuccessful()) {
                    result = Response.error(new IOException("HTTP " + raw.code() + " " + raw.message()), raw);
                } else {
                    result = Response.success(callback.convertResponse(raw), raw);
                }
            } catch (Throwable t) {
                result = Response.error(t, raw);
            } finally {
                raw.close();
            }
            deliver(call, result);
        }

        private void deliver(final Call call, final Response<T> result) {
            okGo.getDelivery().post(new Runnable() {
                @Override
                public void run() {
                    if (call.isCanceled()) return;
                    if (result.getException() == null) {
                        callback.onSuccess(result);
                    } else {
                        callback.onError(result);
                    }
                }
            });
        }
    }
}
