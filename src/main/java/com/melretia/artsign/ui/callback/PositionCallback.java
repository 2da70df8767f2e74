/*
 * Single-method callback that reports a position as integer x and y coordinates.
 */
package com.melretia.artsign.ui.callback;

public interface PositionCallback {
    void onPosition(int x, int y);
}
