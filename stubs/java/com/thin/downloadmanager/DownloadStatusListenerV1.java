// Stand-in for ThinDownloadManager (com.thin.downloadmanager): only the members this app calls.
package com.thin.downloadmanager;

/**
 * Download callbacks, all delivered on the main thread.
 */
public interface DownloadStatusListenerV1 {
    void onDownloadComplete(DownloadRequest downloadRequest);

    void onDownloadFailed(DownloadRequest downloadRequest, int errorCode, String errorMessage);

    void onProgress(DownloadRequest downloadRequest, long totalBytes, long downloadedBytes, int progress);
}
