/*
 * Sets app-wide default Glide request options: ARGB_8888 decoding, a color placeholder, center
 * cropping, memory cache on and no hardware bitmaps. Per-request options can still override them.
 */
package com.melretia.artsign;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;

@GlideModule
public class MyAppGlideModule extends AppGlideModule {
    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder glideBuilder) {
        // Without hardware bitmaps, loaded images can be drawn on a software Canvas or have their
        // pixels read.
        glideBuilder.setDefaultRequestOptions(new RequestOptions()
                .format(DecodeFormat.PREFER_ARGB_8888)
                .placeholder(R.color.image_placeholder)
                .centerCrop()
                .skipMemoryCache(false)
                .disallowHardwareConfig());
    }
}
