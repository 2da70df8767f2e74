/*
 * Wraps Glide's RequestBuilder so that chained option and load calls hand back an
 * AppRequestBuilder, and callers can keep chaining without casting. Most overrides call the
 * superclass method and cast its result. That cast holds only while the superclass returns this
 * builder or a copy made through Object.clone, because such a copy keeps the runtime class.
 * addListener and the Object and String load overloads work differently: they discard the
 * superclass result and return this instance. AppRequestManager.as creates the instances and
 * passes in its Glide, itself and its Context.
 */
package com.melretia.artsign;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;

/**
 * Request builder whose chained calls keep returning this type.
 * @param <TranscodeType> type the loaded resource is transcoded to
 */
public class AppRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    /**
     * Package-private, so code outside this package cannot create builders directly;
     * AppRequestManager.as is the caller shown. All four arguments pass unchanged to
     * RequestBuilder.
     */
    AppRequestBuilder(@NonNull com.bumptech.glide.Glide glide, @NonNull com.bumptech.glide.RequestManager requestManager, @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<TranscodeType> addListener(@Nullable com.bumptech.glide.request.RequestListener<TranscodeType> listener) {
        // The superclass call is made only for its effect of adding the listener to this builder's
        // state. Returning this afterwards needs no cast.
        super.addListener(listener);
        return this;
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<TranscodeType> apply(@NonNull BaseRequestOptions<?> options) {
        // Accepts any BaseRequestOptions subtype, including AppRequestOptions, and merges it into
        // this builder's options before the result is cast back.
        return (AppRequestBuilder<TranscodeType>) super.apply(options);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<TranscodeType> centerCrop() {
        return (AppRequestBuilder<TranscodeType>) super.centerCrop();
    }

    @CheckResult
    @Override
    public AppRequestBuilder<TranscodeType> clone() {
        // The copy can be configured apart from the original. The cast is valid as long as the
        // superclass copies through Object.clone, which keeps the class AppRequestBuilder.
        return (AppRequestBuilder<TranscodeType>) super.clone();
    }


    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<TranscodeType> decode(@NonNull Class<?> resourceClass) {
        return (AppRequestBuilder<TranscodeType>) super.decode(resourceClass);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<TranscodeType> disallowHardwareConfig() {
        return (AppRequestBuilder<TranscodeType>) super.disallowHardwareConfig();
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy diskCacheStrategy) {
        return (AppRequestBuilder<TranscodeType>) super.diskCacheStrategy(diskCacheStrategy);
    }

    @CheckResult
    @NonNull
    public AppRequestBuilder<TranscodeType> withDefaultThumbnail() {
        // Forwards to the superclass dontAnimate, so the only effect is that no transition
        // animation runs when the resource is shown. This is a new method, not an override, so
        // calling dontAnimate directly still works but returns the base builder type.
        return (AppRequestBuilder<TranscodeType>) super.dontAnimate();
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<TranscodeType> downsample(@NonNull DownsampleStrategy strategy) {
        return (AppRequestBuilder<TranscodeType>) super.downsample(strategy);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<TranscodeType> fitCenter() {
        return (AppRequestBuilder<TranscodeType>) super.fitCenter();
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<TranscodeType> format(@NonNull DecodeFormat decodeFormat) {
        return (AppRequestBuilder<TranscodeType>) super.format(decodeFormat);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<TranscodeType> frame(@IntRange(from = 0) long frameTimeMicros) {
        // frameTimeMicros must be 0 or more and is in microseconds. For example, 2000000 selects
        // the frame 2 seconds into a video model.
        return (AppRequestBuilder<TranscodeType>) super.frame(frameTimeMicros);
    }

    /**
     * This forwards to the superclass listener() under a readable name. A null listener is passed on as
     * is.
     */
    @CheckResult
    @NonNull
    public AppRequestBuilder<TranscodeType> withListener(@Nullable com.bumptech.glide.request.RequestListener<TranscodeType> targetListener) {
        // Unlike addListener, which adds to the listeners, Glide's listener() replaces the
        // listeners set earlier. If withListener is called after addListener, the added listener
        // is therefore dropped.
        return (AppRequestBuilder<TranscodeType>) super.listener(targetListener);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> load(@Nullable Bitmap bitmap) {
        return (AppRequestBuilder<TranscodeType>) super.load(bitmap);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<TranscodeType> load(@DrawableRes @Nullable @RawRes Integer resourceId) {
        // The id may name a drawable or a raw resource; a null Integer is passed on unchanged.
        return (AppRequestBuilder<TranscodeType>) super.load(resourceId);
    }

    /**
     * Same pattern as addListener: the superclass result is dropped and this builder is returned.
     */
    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<TranscodeType> load(@Nullable Object model) {
        super.load(model);
        return this;
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> load(@Nullable String model) {
        // Follows the same discard-and-return-this shape as the Object overload, so the String
        // model is set on this very instance.
        super.load(model);
        return this;
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<TranscodeType> optionalCenterCrop() {
        return (AppRequestBuilder<TranscodeType>) super.optionalCenterCrop();
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<TranscodeType> optionalCenterInside() {
        return (AppRequestBuilder<TranscodeType>) super.optionalCenterInside();
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<TranscodeType> optionalFitCenter() {
        return (AppRequestBuilder<TranscodeType>) super.optionalFitCenter();
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<TranscodeType> override(int overrideWidth, int overrideHeight) {
        // Sizes are in pixels and take the place of the target's measured size. For example,
        // override(200, 100) requests a 200 by 100 result.
        return (AppRequestBuilder<TranscodeType>) super.override(overrideWidth, overrideHeight);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<TranscodeType> placeholder(@DrawableRes int resourceId) {
        return (AppRequestBuilder<TranscodeType>) super.placeholder(resourceId);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<TranscodeType> priority(@NonNull Priority priority) {
        return (AppRequestBuilder<TranscodeType>) super.priority(priority);
    }

    @NonNull
    @CheckResult
    @Override
    public <Y> AppRequestBuilder<TranscodeType> set(@NonNull Option<Y> option, @NonNull Y value) {
        // option and value share the type parameter Y, so the compiler rejects a value of the
        // wrong type for that option.
        return (AppRequestBuilder<TranscodeType>) super.set(option, value);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<TranscodeType> signature(@NonNull Key key) {
        // The key becomes part of the cache key. Changing it for the same model therefore leads to
        // a separate cache entry.
        return (AppRequestBuilder<TranscodeType>) super.signature(key);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<TranscodeType> sizeMultiplier(@FloatRange(from = 0, to = 1) float sizeMultiplier) {
        // The multiplier must lie between 0 and 1 and scales the target size. For example, 0.5 on
        // a 400 by 300 target loads at 200 by 150.
        return (AppRequestBuilder<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<TranscodeType> skipMemoryCache(boolean skipMemoryCache) {
        // Passing true bypasses only the memory cache; disk caching is still governed by
        // diskCacheStrategy.
        return (AppRequestBuilder<TranscodeType>) super.skipMemoryCache(skipMemoryCache);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<TranscodeType> transform(@NonNull Transformation<Bitmap> transformation) {
        // Accepts only a Bitmap transformation; it is applied to the decoded bitmap before
        // display.
        return (AppRequestBuilder<TranscodeType>) super.transform(transformation);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<TranscodeType> useAnimationPool(boolean isTransformationRequired) {
        return (AppRequestBuilder<TranscodeType>) super.useAnimationPool(isTransformationRequired);
    }
}
