/*
 * Base for web-page activities. On top of BaseActivity it also finishes on a second broadcast
 * action, always uses the white loading overlay, and sets only the translucent status bar without
 * taking over the crash handler. Subscriptions added through it go to its own composite, which
 * onDestroy unsubscribes before the base cleanup runs.
 */
package com.melretia.artsign;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class BaseWebActivity extends BaseActivity {
    ExitWebListenerReceiver webexitre;
    private CompositeSubscription mCompositeSubscription;

    @Override
    public void onResume() {
        super.onResume();
        RegWebListener();
    }

    @Override
    public synchronized void showLoadingAnim() {
        showLoadingAnimNt();
    }

    //统一Subscription,管理Subscription接口方法
    @Override
    protected void addSubscription(Subscription s) {
        if (this.mCompositeSubscription == null) {
            this.mCompositeSubscription = new CompositeSubscription();
        }
        this.mCompositeSubscription.add(s);
    }

    @Override
    public void fullScreen() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            //设置状态栏透明
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }


    @Override
    protected void onDestroy() {
        if (this.mCompositeSubscription != null) {
            this.mCompositeSubscription.unsubscribe();
        }
        super.onDestroy();
        if (webexitre!=null){
            unregisterReceiver(webexitre);
            webexitre=null;
        }
    }

    public void RegWebListener() {
        if (webexitre == null) {
            webexitre = new ExitWebListenerReceiver();
            IntentFilter intentfilter = new IntentFilter();
            intentfilter.addAction(AppConfig.EXIT_WEB_BORD);
            registerReceiver(webexitre, intentfilter);
        }
    }


    /**
     * Inner receiver that finishes the registering activity when the web exit action arrives.
     */
    class ExitWebListenerReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            ((Activity) context).finish();
        }
    }
}
