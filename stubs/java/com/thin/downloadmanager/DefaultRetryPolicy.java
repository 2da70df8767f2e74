// Stand-in for ThinDownloadManager (com.thin.downloadmanager): only the members this app calls.
package com.thin.downloadmanager;

/**
 * 10 s timeout, one retry, timeout doubled on the retry.
 */
public class DefaultRetryPolicy implements RetryPolicy {
    private static final int TIMEOUT_MS = 10000;
    private static final int MAX_RETRIES = 1;
    private static final float BACKOFF_MULTIPLIER = 2f;

    private int currentTimeout = TIMEOUT_MS;
    private int retryCount;

    public DefaultRetryPolicy() {
    }

    @Override
    public int getCurrentTimeout() {
        return currentTimeout;
    }

    @Override
    public boolean retry() {
        if (retryCount >= MAX_RETRIES) {
            return false;
        }
        retryCount++;
        currentTimeout = (int) (currentTimeout * BACKOFF_MULTIPLIER);
        return true;
    }
}
