// Stand-in for OkGo 3.x (com.lzy.okgo.callback.BitmapCallback): only the members this app calls.
package com.lzy.okgo.callback;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;

import okhttp3.ResponseBody;

/** Delivers the response body decoded as a Bitmap. */
public abstract class BitmapCallback extends Callback<Bitmap> {

    @Override
    public Bitmap convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) throw new IOException("empty response body");
        byte[] bytes = body.bytes();
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (bitmap == null) throw new IOException("response body is not an image");
        return bitmap;
    }
}
