/*
 * Shows one web page in a WebView and lets the page call native code through MJSInterface,
 * registered under the name native. The start URL comes from the url extra, with the signed-in
 * token appended. Links to other hosts go to the browser, and a load error swaps the WebView for a
 * refresh panel until the user taps it. Payment results arrive as broadcasts and are passed to the
 * page as paySucceed() or payError().
 */
package com.melretia.artsign.webview;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.melretia.artsign.BaseWebActivity;
import com.melretia.artsign.MEApplication;
import com.melretia.artsign.R;
import com.melretia.artsign.provider.Personalization;

import org.lanlelio.pay.module.PayMessageEvent;
import org.lanlelio.pay.module.PayType;

import rx.Subscription;

public class WebViewActivity extends BaseWebActivity {

    private long timeout = 5;
    private boolean isHide;
    private Subscription subscription;
    /**
     * Set only after a page finishes at full progress; the back key depends on it.
     */
    private boolean loadSucess;


    @InjectView(R.id.webview)
    WebView mWebView;
    private String currentUrl;
    private Receiver payEvent;
    @InjectView(R.id.refresh_wrapper)
    LinearLayout mRefreshWrapper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.inject(this);
        if(getSupportActionBar()!=null)
            getSupportActionBar().hide();
        // Settings come before doUrl so that the first load already has JavaScript, the bridge and
        // both clients in place.
        doWebSetting();
        doUrl();
        RegPayListener();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
    @OnClick(R.id.refresh_wrapper)
    public void refresh(){
        mRefreshWrapper.setVisibility(View.GONE);
        mWebView.reload();
    }
    private void doUrl() {
        String local = MEApplication.get().getCountry();
        if (local.equals("en-UK") || local.equals("en-US")) {

        }
        currentUrl = getIntent().getStringExtra("url");
        isHide = getIntent().getBooleanExtra("isHide",false);
        if(isHide){
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        if (!TextUtils.isEmpty(currentUrl)) {
            String urlAll ;
            if(currentUrl.contains("?")){
                 urlAll = currentUrl+"&token="+Personalization.get().getAuthInfo().token;
            }else{
                 urlAll = currentUrl+"?token="+Personalization.get().getAuthInfo().token;
            }
            currentUrl=urlAll;
            mWebView.loadUrl(currentUrl);
        }else{
            Toast.makeText(this, "网址为空", Toast.LENGTH_SHORT).show();
        }
    }

    @TargetApi(21)
    private void doWebSetting() {
        WebSettings webSettings = mWebView.getSettings();
        mWebView.setHorizontalScrollBarEnabled(false);//水平不显示滚动条
        mWebView.setVerticalScrollBarEnabled(false);

        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Mixed content mode exists from API 21, hence the version check; compatibility
                // mode lets an HTTPS page load some HTTP content.
                mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        webSettings.setSupportZoom(false);
        mWebView.getSettings().setDomStorageEnabled(true);
        webSettings.setAppCacheEnabled(true);
        mWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        mWebView.setWebViewClient(new DefaultWebViewClient());


        //背景透明
        mWebView.setBackgroundColor(0x00000000);
        // Page script reaches MJSInterface as window.native. The bridge is built here on the main
        // thread, so its Handler posts to the main looper.
        mWebView.addJavascriptInterface(new MJSInterface(this, mWebView), "native");

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                // Replaces the script alert with a native dialog that cannot be cancelled, so the
                // blocked script resumes only through result.confirm() when ok is tapped.
                // Returning true stops the WebView from showing its own alert.
                AlertDialog.Builder builder = new AlertDialog.Builder(WebViewActivity.this).setMessage(message).setPositiveButton("ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        result.confirm();
                    }
                });
                builder.setCancelable(false);
                builder.create();
                builder.show();
                return true;
            }
        });
    }


    @Override
    public void onBackPressed() {
        // Before a page has fully loaded, back leaves the screen; after that, back is handed to
        // the page's hidePop().
        if (!loadSucess) {
            super.onBackPressed();
        }else{
            mWebView.loadUrl("javascript:hidePop()");
        }

    }


    public class DefaultWebViewClient extends WebViewClient {
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Marks the load as failed and swaps the WebView for the refresh panel.
            loadSucess = false;
            mRefreshWrapper.setVisibility(View.VISIBLE);
            mWebView.setVisibility(View.GONE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, String url) {
            // Other hosts open in the browser and return true, so the WebView stays on this page.
            // Same-host links are recorded, and the default false lets the WebView load them.
            boolean result = MJSInterface.openOtherSite(WebViewActivity.this, view, url);

            if (!result) {
                supportInvalidateOptionsMenu();
                currentUrl = url;
                result = super.shouldOverrideUrlLoading(view, url);
            }
            return result;
        }


        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            loadSucess = false;
            showLoadingAnim();
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            currentUrl = url;
            supportInvalidateOptionsMenu();
            hideLoadingAnim();
            // Only a load that reaches 100% progress counts as a success and shows the WebView
            // again after an error.
            if (mWebView.getProgress() == 100) {
                loadSucess = true;
                mWebView.setVisibility(View.VISIBLE);
            }
            if(subscription !=null){
                subscription.unsubscribe();
            }
        }

    }


    /**
     * Alipay success is code 9000 and WeChat success is code 0; any other code for those types
     * calls payError(). Other pay types and a null event do nothing.
     */
    public void onEventMainThread(PayMessageEvent iBusEvent) {
        if (iBusEvent != null) {
            if (iBusEvent.type == PayType.AliPay) {
                if (iBusEvent.code.equals("9000")) {
                    mWebView.loadUrl("javascript:paySucceed()");

                } else {
                    mWebView.loadUrl("javascript:payError()");
                }
            }
            if (iBusEvent.type == PayType.WeixinPay) {
                if (iBusEvent.code.equals("0")) {
                    mWebView.loadUrl("javascript:paySucceed()");
                } else {
                    mWebView.loadUrl("javascript:payError()");
                }
            }

        }
    }

    public void RegPayListener() {
        if (payEvent == null) {
            payEvent = new Receiver();
            IntentFilter intentfilter = new IntentFilter();
            intentfilter.addAction("org.lanlelio.pay");
            // Registers at most once per instance. The permission argument limits delivery to
            // senders holding the PAY permission, and onDestroy unregisters the receiver.
            registerReceiver(payEvent, intentfilter, "com.melretia.artsign.permission.PAY", null);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (payEvent != null) {
            unregisterReceiver(payEvent);
        }
    }

    class Receiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The result travels as a Serializable in the event extra. The receiver runs on the
            // main thread, so it can load JavaScript into the WebView directly.
            PayMessageEvent payMessageEvent = (PayMessageEvent) intent.getSerializableExtra("event");
            onEventMainThread(payMessageEvent);
        }
    }


}
