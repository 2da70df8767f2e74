/*
 * Single-method callback that hands over one pair of strings, a key and a value.
 */
package com.melretia.artsign.ui.callback;

public interface KeyValueCallback {

    void onPair(String key, String value);
}
