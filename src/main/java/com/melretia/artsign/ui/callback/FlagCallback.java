/*
 * Single-method callback that reports a boolean enabled state through onToggle.
 */
package com.melretia.artsign.ui.callback;

public interface FlagCallback {
    void onToggle(boolean enabled);
}
