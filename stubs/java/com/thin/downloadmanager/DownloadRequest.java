// Stand-in for ThinDownloadManager (com.thin.downloadmanager): only the members this app calls.
package com.thin.downloadmanager;

import android.net.Uri;

/**
 * One file to fetch from a URL to a local destination (a file path or file:// Uri).
 */
public class DownloadRequest {
    public enum Priority {
        LOW
    }

    private final Uri uri;
    private Uri destinationUri;
    private Priority priority;
    private RetryPolicy retryPolicy;
    private Object downloadContext;
    private DownloadStatusListenerV1 statusListener;

    public DownloadRequest(Uri uri) {
        this.uri = uri;
    }

    public DownloadRequest setDestinationURI(Uri destinationUri) {
        this.destinationUri = destinationUri;
        return this;
    }

    /** Kept for the caller; the manager runs requests in the order they were added. */
    public DownloadRequest setPriority(Priority priority) {
        this.priority = priority;
        return this;
    }

    public DownloadRequest setRetryPolicy(RetryPolicy retryPolicy) {
        this.retryPolicy = retryPolicy;
        return this;
    }

    public DownloadRequest setDownloadContext(Object downloadContext) {
        this.downloadContext = downloadContext;
        return this;
    }

    public DownloadRequest setStatusListener(DownloadStatusListenerV1 statusListener) {
        this.statusListener = statusListener;
        return this;
    }

    Uri getUri() {
        return uri;
    }

    Uri getDestinationURI() {
        return destinationUri;
    }

    RetryPolicy getRetryPolicy() {
        return retryPolicy;
    }

    DownloadStatusListenerV1 getStatusListener() {
        return statusListener;
    }
}
