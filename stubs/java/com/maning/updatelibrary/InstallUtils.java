// Stand-in for MNUpdateAPK (com.maning.updatelibrary): only the members this app calls.
package com.maning.updatelibrary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads an APK with OkHttp into the app's cache dir (callbacks on the main thread) and hands
 * a downloaded APK to the system installer through the app's FileProvider
 * ("&lt;packageName&gt;.fileProvider").
 */
public class InstallUtils {
    /**
     * The download always goes to update.apk in the app's cache dir. The library writes it to the
     * path given to its setApkPath instead.
     */
    private static final String APK_NAME = "update.apk";

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String apkUrl;
    private DownloadCallBack callBack;

    private InstallUtils(Context context) {
        this.context = context.getApplicationContext();
    }

    public static InstallUtils with(Context context) {
        return new InstallUtils(context);
    }

    public InstallUtils setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public InstallUtils setCallBack(DownloadCallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    public void startDownload() {
        final File apkFile = new File(context.getCacheDir(), APK_NAME);
        if (callBack != null) {
            callBack.onStart();
        }
        new Thread(() -> {
            try {
                download(apkFile);
                post(() -> callBack.onComplete(apkFile.getAbsolutePath()));
            } catch (Exception e) {
                apkFile.delete();
                post(() -> callBack.onFail(e));
            }
        }, "InstallUtils-download").start();
    }

    private void download(File apkFile) throws IOException {
        Request request = new Request.Builder().url(apkUrl).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " " + response.message());
            }
            ResponseBody body = response.body();
            long total = body.contentLength();
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(apkFile)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                int lastPercent = -1;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    // Only with a known size: callers divide by the total.
                    if (total > 0) {
                        int percent = (int) (done * 100 / total);
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            long current = done;
                            post(() -> callBack.onLoading(total, current));
                        }
                    }
                }
            }
        }
    }

    private void post(Runnable runnable) {
        if (callBack != null) {
            mainHandler.post(runnable);
        }
    }

    /** Opens the system installer for the APK at filePath. */
    public static void installAPK(Activity activity, String filePath, InstallCallBack callBack) {
        try {
            File apkFile = new File(filePath);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileProvider", apkFile);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(apkFile);
            }
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
            if (callBack != null) {
                callBack.onSuccess();
            }
        } catch (Exception e) {
            if (callBack != null) {
                callBack.onFail(e);
            }
        }
    }

    public interface DownloadCallBack {
        void onStart();

        void onComplete(String path);

        void onLoading(long total, long current);

        void onFail(Exception e);

        /**
         * Never called in this stub, which offers no way to cancel a download. The library calls
         * it when cancleDownload stops a running download.
         */
        void cancle();
    }

    public interface InstallCallBack {
        void onSuccess();

        void onFail(Exception e);
    }
}
