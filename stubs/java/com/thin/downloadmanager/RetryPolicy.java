// Stand-in for ThinDownloadManager (com.thin.downloadmanager): only the members this app calls.
package com.thin.downloadmanager;

/**
 * Timeout and retries of one download request.
 */
public interface RetryPolicy {
    /** Connect/read timeout in ms for the next attempt. */
    int getCurrentTimeout();

    /** Called after a failed attempt; true when another attempt should be made. */
    boolean retry();
}
