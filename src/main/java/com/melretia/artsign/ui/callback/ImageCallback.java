/*
 * Callback that delivers an image either as an in-memory Bitmap or as a file path string.
 */
package com.melretia.artsign.ui.callback;

import android.graphics.Bitmap;

public interface ImageCallback {
    void onBitmapReady(Bitmap bitmap);

    void onPathReady(String path);
}
