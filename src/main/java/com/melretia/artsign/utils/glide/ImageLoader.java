package com.melretia.artsign.utils.glide;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Glide image loading used across the app. The url may also be a local file path (video takes
 * give their first frame).
 */
public class ImageLoader {

    private static ImageLoader instance;

    private ImageLoader() {
    }

    public static ImageLoader getInstance() {
        if (instance == null) {
            instance = new ImageLoader();
        }
        return instance;
    }

    public void load(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * The image is shown either way; the callback gets onResourceReady() on success and
     * onLoadFailed(exception) on failure.
     */
    public void load(Activity activity, String url, ImageView imageView, ImageLoadCallback callback) {
        Glide.with(activity).load(url).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                callback.onLoadFailed(e);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                callback.onResourceReady();
                return false;
            }
        }).into(imageView);
    }

    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * The resource shows while loading and stays when the load fails.
     */
    public void loadImage(Context context, String url, int placeholder, ImageView imageView) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(imageView);
    }

    /**
     * The resource shows only while loading.
     */
    public void loadImageWithPlaceholder(Context context, String url, int placeholder, ImageView imageView) {
        Glide.with(context).load(url).placeholder(placeholder).into(imageView);
    }

    /**
     * CircleImageView does its own clipping and cannot show Glide's transition drawables, hence
     * dontAnimate.
     */
    public void loadCircle(Context context, String url, int placeholder, CircleImageView imageView) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).dontAnimate().into(imageView);
    }

    public void loadInto(Activity activity, String url, ImageView imageView) {
        Glide.with(activity).load(url).into(imageView);
    }

    /**
     * Shows the image; the callback gets onAdLoaded(drawable) or onAdLoadFailed().
     */
    public void display(Activity activity, String url, ImageView imageView, ImageLoadCallback callback) {
        Glide.with(activity).load(url).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                callback.onAdLoadFailed();
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                callback.onAdLoaded(resource);
                return false;
            }
        }).into(imageView);
    }

    /**
     * Fetches the image as a Bitmap; the callback gets onSuccess(bitmap) or onFailure().
     */
    public void downloadImage(Activity activity, String url, ImageLoadCallback callback) {
        Glide.with(activity).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                callback.onSuccess(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                callback.onFailure();
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    /**
     * Loads the image into Glide's caches without showing it, so a later screen gets it at once;
     * the callback gets onLoadSuccess(drawable) or onLoadFailed().
     */
    public void preload(Activity activity, String url, ImageLoadCallback callback) {
        Glide.with(activity).load(url).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                callback.onLoadFailed();
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                callback.onLoadSuccess(resource);
                return false;
            }
        }).preload();
    }

    /**
     * Each load method reports through its own pair of methods (named beside each method above);
     * a caller overrides only the pair it uses.
     */
    public static abstract class ImageLoadCallback {
        // load(Activity, String, ImageView, ImageLoadCallback)
        public void onResourceReady() {
        }

        public void onLoadFailed(Object error) {
        }

        // preload
        public void onLoadSuccess(Object resource) {
        }

        public void onLoadFailed() {
        }

        // downloadImage
        public void onSuccess(Object resource) {
        }

        public void onFailure() {
        }

        // display
        public void onAdLoaded(Object resource) {
        }

        public void onAdLoadFailed() {
        }
    }
}
