/*
 * Shows a web page in a full-screen WebView, adds the user's auth token to the URL passed in the
 * intent, and reports payment results to the page through JavaScript calls. onCreate inflates the
 * layout, binds views, hides the action bar, configures the WebView and only then loads the URL.
 * DefaultWebViewClient swaps between the page and a refresh panel on load errors and successful
 * finishes, and refresh reloads from that panel. onEventMainThread turns PayMessageEvent codes
 * into paySucceed or payError calls on the page.
 */
package com.melretia.artsign.ui.licences;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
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
import com.melretia.artsign.R;
import com.melretia.artsign.provider.Personalization;
import com.melretia.artsign.webview.MJSInterface;

import org.lanlelio.pay.module.PayMessageEvent;
import org.lanlelio.pay.module.PayType;

import rx.Subscription;

public class LicenceHtmlActivity extends BaseWebActivity {
    @InjectView(R.id.webview)
    WebView mWebView;
    @InjectView(R.id.refresh_wrapper)
    LinearLayout mRefreshWrapper;
    /**
     * The page URL as last known: first the intent URL with the token added, then updated on
     * navigation and when a page finishes.
     */
    private String currentUrl;
    /**
     * Becomes true only when a finished page reports progress 100; cleared on each page start and
     * on error.
     */
    private boolean loadSucess;
    private boolean isHide;
    private long timeout= 5;

    /**
     * If it is non-null when a page finishes, it is unsubscribed.
     */
    private Subscription subscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.licence_html_activity);
        ButterKnife.inject(this);
        if (getSupportActionBar()!=null)
            getSupportActionBar().hide();
        doWebSetting();
        // doUrl must follow doWebSetting so the client, JavaScript and native interface are in
        // place before the first load.
        doUrl();
    }

    @Override
    public  void onResume(){
        super.onResume();
    }

    @OnClick(R.id.back)
    public void back() {
        finish();
    }

    @OnClick(R.id.refresh_wrapper)
    public void refresh() {
        // Hides the error panel before reloading; the WebView becomes visible again only when
        // onPageFinished sees progress 100.
        mRefreshWrapper.setVisibility(View.GONE);
        mWebView.reload();
    }

    private void doUrl() {
        currentUrl=getIntent().getStringExtra("url");
        // isHide, false by default, asks for a full-screen window without the status bar.
        isHide=getIntent().getBooleanExtra("isHide", false);
        if (isHide)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);

        if (!TextUtils.isEmpty(currentUrl)){
            // The token joins with & when a query already exists, else it starts one with ?:
            // page.html?id=3 becomes page.html?id=3&token=T, and page.html becomes
            // page.html?token=T.
            if (currentUrl.contains("?")){
                currentUrl+="&token="+ Personalization.get().getAuthInfo().token;
                mWebView.loadUrl(currentUrl);
            }else{
                currentUrl+="?token="+ Personalization.get().getAuthInfo().token;
                mWebView.loadUrl(currentUrl);
            }
        }else{
            // A null or empty URL loads nothing and only shows a short toast.
            Toast.makeText(this,"网址为空",Toast.LENGTH_SHORT).show();
        }
    }

    private void doWebSetting() {
        WebSettings webSettings = mWebView.getSettings();
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setVerticalScrollBarEnabled(false);
        webSettings.setJavaScriptEnabled(true);
        //设置是否支持缩放
        webSettings.setSupportZoom(false);
        //开启DOM storage api功能
        mWebView.getSettings().setDomStorageEnabled(true);
        webSettings.setAppCacheEnabled(true);
        mWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        mWebView.setWebViewClient(new DefaultWebViewClient());
        mWebView.setBackgroundColor(0);
        // Exposes MJSInterface to page scripts as the global object native.
        mWebView.addJavascriptInterface(
                new MJSInterface(this, mWebView), "native");
        // A JavaScript alert() becomes a native dialog that cannot be cancelled. Returning true
        // marks the alert as handled, and confirm on OK lets the waiting script go on.
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result)
            {
                AlertDialog.Builder b = new AlertDialog.Builder(LicenceHtmlActivity.this).setMessage(message).setPositiveButton("ok", new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int which)
                    {
                        result.confirm();
                    }
                });

                b.setCancelable(false);
                b.create();
                b.show();
                return true;
            }
        });
    }
    /**
     * AliPay counts as success only for code "9000" and WeixinPay only for code "0". Any other
     * code calls payError, other pay types call nothing, and code must be non-null because equals
     * is called on it.
     */
    public void onEventMainThread(PayMessageEvent event){
        if (event!=null){
            if (event.type== PayType.AliPay){
                if (event.code.equals("9000"))
                    mWebView.loadUrl("javascript:paySucceed()");
                else
                    mWebView.loadUrl("javascript:payError()");
            }
            if (event.type== PayType.WeixinPay){
                if (event.code.equals("0"))
                    mWebView.loadUrl("javascript:paySucceed()");
                else
                    mWebView.loadUrl("javascript:payError()");
            }
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Keeps the refresh panel, page visibility, loadSucess and currentUrl in step with each page
     * load.
     */
    public class DefaultWebViewClient extends WebViewClient {
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            loadSucess = false;
            // After an error the refresh panel is shown and the page stays hidden until a later
            // load finishes at full progress.
            mRefreshWrapper.setVisibility(View.VISIBLE);
            mWebView.setVisibility(View.GONE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // When MJSInterface.openOtherSite returns true, it has taken the URL, and returning
            // true stops the WebView from loading it. Otherwise the URL is recorded and normal
            // loading goes on.
            boolean processExternalUrl = MJSInterface.openOtherSite(LicenceHtmlActivity.this, view, url);
            if (processExternalUrl) {
                return true;
            }else {
                supportInvalidateOptionsMenu();
                currentUrl = url;
                return super.shouldOverrideUrlLoading(view, url);
            }
        }
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Clears the success flag and starts the loading animation for each new page.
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
            // The page is shown and marked successful only at progress 100; otherwise it keeps its
            // current visibility, so after an error it stays hidden.
            if (mWebView.getProgress()==100){
                loadSucess = true;
                mWebView.setVisibility(View.VISIBLE);
            }
            if (subscription!=null)
                subscription.unsubscribe();
        }
    }
}
