/*
 * Callback that reports either string content on success or an error string on failure.
 */
package com.melretia.artsign.ui.callback;

public interface TextResultCallback {
    void onSuccess(String content);

    void onError(String error);
}
