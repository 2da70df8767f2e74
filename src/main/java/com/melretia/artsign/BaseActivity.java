/*
 * Base activity that adds a full-screen loading overlay with an animated GIF, exit-on-broadcast
 * behaviour, RxJava subscription cleanup and a process-wide crash handler. setContentView caches
 * the root content frame that the overlay is attached to, so it must run before any show or hide
 * call. fullScreen installs this activity as the default uncaught exception handler and remembers
 * the previous one, which onDestroy puts back. onResume registers a receiver that finishes the
 * activity on the exit broadcast, and onDestroy unregisters it and releases the subscriptions and
 * the GIF.
 */
package com.melretia.artsign;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.melretia.artsign.utils.statusbar.StatusBarFontHelper;

import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class BaseActivity extends ActionBarActivity implements Thread.UncaughtExceptionHandler {
    private GifDrawable gifFromAssets;
    protected FrameLayout mContentView;
    /**
     * The overlay is inflated once and then reused; hiding only sets it GONE and leaves it
     * attached.
     */
    private View loadingView, loadingViewNt;
    /**
     * This is true from the start of a fade-in until a fade-out animation ends, and onBackPressed
     * reads it.
     */
    private boolean isLoading = false;
    private ImageView mGifView;
    private boolean cancelable;
    private CompositeSubscription mCompositeSubscription;
    private ExitListenerReceiver exitre;
    /**
     * This is the handler that was the default before any BaseActivity took over. It is static so
     * it survives across activities and is the one uncaughtException forwards to.
     */
    private static Thread.UncaughtExceptionHandler sDefaultHandler;

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
        // Only this two-argument variant calls fullScreen, so subclasses that use the one-argument
        // onCreate call it themselves.
        fullScreen();
    }

    @Override
    public void onResume() {
        super.onResume();
        RegListener();
    }

    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
        // This is cached so the overlay can be added over the whole layout, and it stays null
        // until this method runs.
        mContentView = (FrameLayout) findViewById(android.R.id.content);
        //设置系统状态栏字体颜色
        StatusBarFontHelper.setStatusBarMode(this,true);

    }


    /**
     * Work is posted to the UI thread whatever thread calls it. With isTranslate true the backdrop
     * is transparent over the page, and with false it is white and hides the page. The GIF asset
     * is reloaded on each call, and a failed load still fades in the overlay, without animation.
     */
    private final synchronized void showLoadingAnimT(final boolean isTranslate) {
        // Each show resets this, so onBackPressed takes the default back action while this overlay
        // is up.
        cancelable = false;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingView == null) {
                    loadingView = LayoutInflater.from(BaseActivity.this).inflate(R.layout.loading_ui, null);
                    ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    loadingView.setLayoutParams(params);
                    mContentView.addView(loadingView);
                }
                mGifView = (ImageView) loadingView.findViewById(R.id.gif_view);
                try {
                    gifFromAssets = new GifDrawable(getAssets(), "loading.gif");
                    if (gifFromAssets != null) {
                        mGifView.setImageDrawable(gifFromAssets);
                        gifFromAssets.start();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (isTranslate) {
                    loadingView.setBackgroundColor(Color.TRANSPARENT);
                } else {
                    loadingView.setBackgroundColor(Color.WHITE);
                }
                viewFadeInAnim(loadingView);
            }
        });
    }

    public synchronized void showLoadingAnimNt() {
        showLoadingAnimT(false);
    }

    public synchronized void showLoadingAnim() {
        showLoadingAnimT(true);
    }

    /**
     * Stops the GIF and fades the overlay out. The view stays attached for reuse on the next show.
     */
    public final synchronized void hideLoadingAnim() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingView == null) {
                    loadingView = LayoutInflater.from(BaseActivity.this).inflate(R.layout.loading_ui, null);
                    ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    loadingView.setLayoutParams(params);
                    mContentView.addView(loadingView);
                } else {
                    if (gifFromAssets != null) {
                        gifFromAssets.stop();
                    }
                    viewFadeOutAnim(loadingView);
                }
            }
        });
    }

    /**
     * Fades from opaque to clear over 200 ms. The view is hidden and isLoading cleared only when
     * the animation ends, so isLoading stays true during the fade.
     */
    public void viewFadeOutAnim(final View view) {
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(200);
        view.startAnimation(alphaAnimation);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);
                isLoading = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    public boolean isLoading() {
        return isLoading;
    }

    /**
     * isLoading is set at once. The view is made visible right after the animation starts, so it
     * is drawn while it fades in.
     */
    public void viewFadeInAnim(final View view) {
        isLoading = true;
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setDuration(200);
        view.startAnimation(alphaAnimation);
        view.setVisibility(View.VISIBLE);
    }


    @Override
    public void onBackPressed() {
        // Back dismisses the overlay only when it is both loading and cancelable; otherwise the
        // normal back action runs.
        if (cancelable && isLoading) {
            hideLoadingAnim();
        } else {
            super.onBackPressed();
        }
    }

    public void fullScreen() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            //设置状态栏透明
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // Skipping the save when the current handler is already a BaseActivity keeps
        // sDefaultHandler pointing at the original handler, not at another activity.
        if (!(current instanceof BaseActivity)) {
            sDefaultHandler = current;
        }
        Thread.setDefaultUncaughtExceptionHandler(this);
    }


    //统一Subscription,管理Subscription接口方法
    protected void addSubscription(Subscription s) {
        if (this.mCompositeSubscription == null) {
            this.mCompositeSubscription = new CompositeSubscription();
        }
        this.mCompositeSubscription.add(s);
    }

    @Override
    protected void onDestroy() {
        if (this.mCompositeSubscription != null) {
            this.mCompositeSubscription.unsubscribe();
        }
        if (gifFromAssets != null) {
            gifFromAssets.recycle();
            gifFromAssets = null;
        }
        //注销广播
        if (exitre != null) {
            unregisterReceiver(exitre);
            exitre = null;
        }
        // The earlier handler is restored only if no later activity has replaced this one as the
        // default.
        if (Thread.getDefaultUncaughtExceptionHandler() == this) {
            Thread.setDefaultUncaughtExceptionHandler(sDefaultHandler);
        }
        super.onDestroy();
    }

    protected String getName() {
        return this.getClass().getSimpleName();
    }

    public void RegListener() {
        // The null check stops repeated resumes from registering a second receiver, and onDestroy
        // clears exitre.
        if (exitre == null) {
            exitre = new ExitListenerReceiver();
            IntentFilter intentfilter = new IntentFilter();
            intentfilter.addAction(AppConfig.EXIT_BORD);
            registerReceiver(exitre, intentfilter);
        }
    }

    /**
     * 捕获程序崩溃并输出日志.
     */
    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        //调试用
        Log.e(this.getClass().getSimpleName(), "uncaughtException   " + ex);
        ex.printStackTrace();
        // Forwarding lets the earlier handler's crash handling still run; with no earlier handler
        // the process is killed directly.
        if (sDefaultHandler != null) {
            sDefaultHandler.uncaughtException(thread, ex);
        } else {
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    /**
     * Finishes the activity that registered it, so one exit broadcast closes every BaseActivity
     * that has resumed and not yet been destroyed. It relies on the context passed in being that
     * activity.
     */
    static class ExitListenerReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e("onReceive", "ExitListenerReceiver=" + context.getClass().getSimpleName());
            ((Activity) context).finish();
        }
    }
}
