/*
 * Single-method callback that reports a boolean checked state through onStateChanged.
 */
package com.melretia.artsign.ui.callback;

public interface StateCallback {
    void onStateChanged(boolean checked);
}
