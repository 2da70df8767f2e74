/*
 * Subclass of Glide's RequestOptions that narrows the return type of the chainable setters to
 * AppRequestOptions, so option chains keep this type. Each override delegates to RequestOptions
 * and casts the result; the cast holds while the superclass returns this object or a copy of it.
 * AppRequestManager converts incoming options into this class, so this is the type the manager
 * keeps as its defaults.
 */
package com.melretia.artsign;

import android.graphics.Bitmap;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Request options whose chained calls keep returning this type.
 */
public final class AppRequestOptions extends RequestOptions implements Cloneable {
    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions optionalCenterCrop() {
        // The optional variants apply the transformation only for resource types that have one
        // registered, instead of failing on other types.
        return (AppRequestOptions) super.optionalCenterCrop();
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions optionalCenterInside() {
        return (AppRequestOptions) super.optionalCenterInside();
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions optionalFitCenter() {
        return (AppRequestOptions) super.optionalFitCenter();
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions override(int overrideWidth, int overrideHeight) {
        // Sizes are in pixels. For example, override(300, 300) sets both target dimensions to 300.
        return (AppRequestOptions) super.override(overrideWidth, overrideHeight);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions placeholder(@DrawableRes int resourceId) {
        return (AppRequestOptions) super.placeholder(resourceId);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions priority(@NonNull Priority priority) {
        return (AppRequestOptions) super.priority(priority);
    }

    @NonNull
    @CheckResult
    @Override
    public <Y> AppRequestOptions set(@NonNull Option<Y> option, @NonNull Y value) {
        // option and value share the type parameter Y, so a mismatched value does not compile.
        return (AppRequestOptions) super.set(option, value);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions signature(@NonNull Key key) {
        return (AppRequestOptions) super.signature(key);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions sizeMultiplier(@FloatRange(from = 0, to = 1) float sizeMultiplier) {
        // The multiplier must lie between 0 and 1. For example, 0.25 on an 800 by 800 target loads
        // at 200 by 200.
        return (AppRequestOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions skipMemoryCache(boolean skipMemoryCache) {
        return (AppRequestOptions) super.skipMemoryCache(skipMemoryCache);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions transform(@NonNull Transformation<Bitmap> transformation) {
        return (AppRequestOptions) super.transform(transformation);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions useAnimationPool(boolean isTransformationRequired) {
        return (AppRequestOptions) super.useAnimationPool(isTransformationRequired);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions apply(@NonNull BaseRequestOptions<?> o) {
        // Copies the values set on o onto this object. AppRequestManager.setRequestOptions calls
        // it on a fresh instance to convert plain options.
        return (AppRequestOptions) super.apply(o);
    }

    @Override
    @NonNull
    public AppRequestOptions lock() {
        // Locks this object in place and returns it directly, so no cast is needed. What later
        // setter calls do on a locked object is decided by the superclass.
        super.lock();
        return this;
    }

    @NonNull
    @Override
    public AppRequestOptions autoClone() {
        // Unlike the setters, this method carries no CheckResult, so callers may ignore its
        // result.
        return (AppRequestOptions) super.autoClone();
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions centerCrop() {
        return (AppRequestOptions) super.centerCrop();
    }

    @Override
    @CheckResult
    public AppRequestOptions clone() {
        // The copy is independent of the original. The cast is valid because the copy keeps the
        // class AppRequestOptions.
        return (AppRequestOptions) super.clone();
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions decode(@NonNull Class<?> decodeClass) {
        return (AppRequestOptions) super.decode(decodeClass);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions disallowHardwareConfig() {
        return (AppRequestOptions) super.disallowHardwareConfig();
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy diskCacheStrategy) {
        return (AppRequestOptions) super.diskCacheStrategy(diskCacheStrategy);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions downsample(@NonNull DownsampleStrategy strategy) {
        return (AppRequestOptions) super.downsample(strategy);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions fitCenter() {
        return (AppRequestOptions) super.fitCenter();
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions format(@NonNull DecodeFormat decodeFormat) {
        return (AppRequestOptions) super.format(decodeFormat);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestOptions frame(@IntRange(from = 0) long frameTimeMicros) {
        // frameTimeMicros must be 0 or more; for example, 500000 selects the frame at half a
        // second.
        return (AppRequestOptions) super.frame(frameTimeMicros);
    }
}
