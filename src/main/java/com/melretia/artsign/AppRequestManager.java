/*
 * Glide request manager whose builders are AppRequestBuilder instances. as() constructs one
 * directly. The load, asBitmap and asDrawable methods cast what the superclass returns, so they
 * rely on the superclass building its builders through as(). setRequestOptions makes sure the
 * stored default options are an AppRequestOptions, whatever type is passed in.
 */
package com.melretia.artsign;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

/**
 * Request manager that hands out AppRequestBuilder instances and keeps its options as AppRequestOptions.
 */
public class AppRequestManager extends com.bumptech.glide.RequestManager {

    public AppRequestManager(@NonNull com.bumptech.glide.Glide glide, @NonNull com.bumptech.glide.manager.Lifecycle treeNode, @NonNull RequestManagerTreeNode factory, @NonNull Context context) {
        super(glide, treeNode, factory, context);
    }

    /**
     * loadBitmap and loadResourceId are new names rather than overrides. The inherited
     * load(Bitmap) and load(Integer) therefore remain callable, but they return the base builder
     * type.
     */
    @CheckResult
    @NonNull
    public AppRequestBuilder<Drawable> loadBitmap(@Nullable Bitmap bitmap) {
        return (AppRequestBuilder<Drawable>) super.load(bitmap);
    }

    @CheckResult
    @NonNull
    public AppRequestBuilder<Drawable> loadResourceId(@DrawableRes @Nullable @RawRes Integer resourceId) {
        return (AppRequestBuilder<Drawable>) super.load(resourceId);
    }

    @CheckResult
    @NonNull
    @Override
    public AppRequestBuilder<Drawable> load(@Nullable String string) {
        return (AppRequestBuilder<Drawable>) super.load(string);
    }

    @Override
    protected void setRequestOptions(@NonNull RequestOptions options) {
        // Options that are already of this type are stored unchanged. Any other options are copied
        // onto a fresh AppRequestOptions by apply. For example, a plain RequestOptions with
        // centerCrop is stored as an AppRequestOptions with centerCrop.
        if (options instanceof AppRequestOptions) {
            super.setRequestOptions(options);
        } else {
            // Wrap plain options so the stored options are always AppRequestOptions.
            super.setRequestOptions(new AppRequestOptions().apply(options));
        }
    }

    @CheckResult
    @Override
    @NonNull
    public <ResourceType> AppRequestBuilder<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        // Each builder receives this manager together with the inherited glide and context fields,
        // which ties its requests to this manager.
        return new AppRequestBuilder<>(glide, this, resourceClass, context);
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<Bitmap> asBitmap() {
        return (AppRequestBuilder<Bitmap>) super.asBitmap();
    }

    @NonNull
    @CheckResult
    @Override
    public AppRequestBuilder<Drawable> asDrawable() {
        return (AppRequestBuilder<Drawable>) super.asDrawable();
    }

}
