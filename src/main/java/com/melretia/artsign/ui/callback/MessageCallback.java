/*
 * Single-method callback that passes on a single string message.
 */
package com.melretia.artsign.ui.callback;

public interface MessageCallback {
    void onMessage(String message);
}
