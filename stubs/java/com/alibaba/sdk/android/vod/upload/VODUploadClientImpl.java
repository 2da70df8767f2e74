// Stand-in for the Aliyun VOD upload SDK (com.alibaba.sdk.android.vod.upload.VODUploadClientImpl):
// only the members this app calls. Aliyun's video storage cannot be reached here; instead each
// queued file is sent with OkHttp as a multipart/form-data POST (one part, field "file") to the
// upload address the app attaches in onUploadStarted, which is the address the app's own server
// returned. An address that is not an http(s) URL, a missing file, a network error or a non-2xx
// answer ends in onUploadFailed. Files are sent one after another; every callback runs on the
// main thread.
package com.alibaba.sdk.android.vod.upload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public class VODUploadClientImpl implements VODUploadClient {

    private static final OkHttpClient httpClient = new OkHttpClient();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<UploadFileInfo> queue = new ArrayList<>();
    private VODUploadCallback callback;

    public VODUploadClientImpl(Context context) {
    }

    @Override
    public void init(VODUploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void setUploadAuthAndAddress(UploadFileInfo info, String uploadAuth, String uploadAddress) {
        info.setUploadAuth(uploadAuth);
        info.setUploadAddress(uploadAddress);
    }

    @Override
    public void addFile(String filePath, VodInfo vodInfo) {
        queue.add(new UploadFileInfo(filePath));
    }

    @Override
    public void start() {
        mainHandler.post(this::uploadNext);
    }

    /** Runs on the main thread: starts the first queued file, if any. */
    private void uploadNext() {
        if (queue.isEmpty()) {
            return;
        }
        UploadFileInfo info = queue.remove(0);
        // The app attaches auth and address to the file here.
        callback.onUploadStarted(info);

        String address = info.getUploadAddress();
        HttpUrl url = address == null ? null : HttpUrl.parse(address);
        File file = new File(info.getFilePath());
        if (url == null) {
            finish(info, "InvalidAddress", "upload address is not an http(s) URL: " + address);
        } else if (!file.isFile()) {
            finish(info, "FileNotExist", "no such file: " + file);
        } else {
            new Thread(() -> send(info, url, file), "VODUpload").start();
        }
    }

    /** Runs on a worker thread: posts the file and reports the outcome. */
    private void send(UploadFileInfo info, HttpUrl url, File file) {
        String type = URLConnection.guessContentTypeFromName(file.getName());
        MediaType mediaType = MediaType.parse(type != null ? type : "application/octet-stream");
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), new ProgressBody(info, file, mediaType))
                .build();
        Request request = new Request.Builder().url(url).post(body).build();
        try (Response response = httpClient.newCall(request).execute()) {
            if (response.isSuccessful()) {
                finish(info, null, null);
            } else {
                finish(info, String.valueOf(response.code()), response.message());
            }
        } catch (IOException e) {
            finish(info, "NetworkError", String.valueOf(e.getMessage()));
        }
    }

    /** Reports success (code null) or failure on the main thread, then goes on with the queue. */
    private void finish(UploadFileInfo info, String code, String message) {
        mainHandler.post(() -> {
            if (code == null) {
                callback.onUploadSucceed(info);
            } else {
                callback.onUploadFailed(info, code, message);
            }
            uploadNext();
        });
    }

    /** The file's bytes, reporting onUploadProgress on the main thread at each whole percent. */
    private class ProgressBody extends RequestBody {
        private final UploadFileInfo info;
        private final File file;
        private final MediaType mediaType;

        ProgressBody(UploadFileInfo info, File file, MediaType mediaType) {
            this.info = info;
            this.file = file;
            this.mediaType = mediaType;
        }

        @Override
        public MediaType contentType() {
            return mediaType;
        }

        @Override
        public long contentLength() {
            return file.length();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            long total = file.length();
            long written = 0;
            long lastPercent = -1;
            try (Source source = Okio.source(file)) {
                long read;
                while ((read = source.read(sink.buffer(), 64 * 1024)) != -1) {
                    sink.flush();
                    written += read;
                    long percent = written * 100 / total;
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        long done = written;
                        mainHandler.post(() -> callback.onUploadProgress(info, done, total));
                    }
                }
            }
        }
    }
}
