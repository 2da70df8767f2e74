// Stand-in for ThinDownloadManager (com.thin.downloadmanager): only the members this app calls.
package com.thin.downloadmanager;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Runs download requests with OkHttp on a fixed pool of background threads and reports progress,
 * completion and failure to each request's listener on the main thread. A failed download leaves
 * no file at the destination.
 */
public class ThinDownloadManager {
    private static final int STATUS_PENDING = 1;
    private static final int STATUS_RUNNING = 4;
    private static final int STATUS_NOT_FOUND = 64;
    /** Error code when no HTTP error status is known (network or file error). */
    private static final int ERROR_IO = -1;

    private final ExecutorService executor;
    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<Integer, Integer> statuses = new ConcurrentHashMap<>();
    private final Set<Call> calls = Collections.newSetFromMap(new ConcurrentHashMap<>());
    private final AtomicInteger nextId = new AtomicInteger(1);
    private volatile boolean released;

    public ThinDownloadManager(int threadPoolSize) {
        executor = Executors.newFixedThreadPool(Math.max(1, threadPoolSize));
    }

    /** Queues the request and returns its id. */
    public int add(DownloadRequest request) {
        int id = nextId.getAndIncrement();
        statuses.put(id, STATUS_PENDING);
        executor.execute(() -> run(id, request));
        return id;
    }

    /** Status of a queued or running request; 64 once it has finished or was never added. */
    public int query(int downloadId) {
        Integer status = statuses.get(downloadId);
        return status != null ? status : STATUS_NOT_FOUND;
    }

    /** Stops all downloads; no further callbacks are delivered. */
    public void release() {
        released = true;
        for (Call call : calls) {
            call.cancel();
        }
        executor.shutdownNow();
        statuses.clear();
    }

    private void run(int id, DownloadRequest request) {
        statuses.put(id, STATUS_RUNNING);
        RetryPolicy policy = request.getRetryPolicy() != null ? request.getRetryPolicy() : new DefaultRetryPolicy();
        File destination = new File(request.getDestinationURI().getPath());
        while (!released) {
            try {
                download(request, destination, policy.getCurrentTimeout());
                deliver(() -> request.getStatusListener().onDownloadComplete(request), request);
                break;
            } catch (HttpError e) {
                destination.delete();
                deliver(() -> request.getStatusListener().onDownloadFailed(request, e.code, e.getMessage()), request);
                break;
            } catch (IOException e) {
                destination.delete();
                if (released || policy.retry()) {
                    continue;
                }
                deliver(() -> request.getStatusListener().onDownloadFailed(request, ERROR_IO, String.valueOf(e.getMessage())), request);
                break;
            }
        }
        statuses.remove(id);
    }

    private void download(DownloadRequest request, File destination, int timeoutMs) throws IOException {
        OkHttpClient timedClient = client.newBuilder()
                .connectTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .readTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .build();
        Call call = timedClient.newCall(new Request.Builder().url(request.getUri().toString()).build());
        calls.add(call);
        try (Response response = call.execute()) {
            if (!response.isSuccessful()) {
                throw new HttpError(response.code(), "HTTP " + response.code() + " " + response.message());
            }
            ResponseBody body = response.body();
            long total = body.contentLength();
            File parent = destination.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(destination)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                int lastProgress = -1;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    if (total > 0) {
                        int progress = (int) (done * 100 / total);
                        if (progress != lastProgress) {
                            lastProgress = progress;
                            long downloaded = done;
                            deliver(() -> request.getStatusListener().onProgress(request, total, downloaded, progress), request);
                        }
                    }
                }
            }
        } finally {
            calls.remove(call);
        }
    }

    private void deliver(Runnable callback, DownloadRequest request) {
        if (request.getStatusListener() == null) {
            return;
        }
        mainHandler.post(() -> {
            if (!released) {
                callback.run();
            }
        });
    }

    /** The server answered with an error status: not retried. */
    private static class HttpError extends IOException {
        final int code;

        HttpError(int code, String message) {
            super(message);
            this.code = code;
        }
    }
}
