/*
 * Shows a web page in a WebView, with a loading indicator that stays up until the page finishes or
 * fails. onCreate binds the views and publishes the activity through the static instance field. It
 * then calls initWebView, which configures the WebView through the shared helper, loads a URL
 * built from a stored base string plus a page path, and installs a client that keeps navigation
 * inside the same WebView. onDestroy clears the static reference.
 */
package com.melretia.artsign.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melretia.artsign.R;
import com.melretia.artsign.ui.BaseStatusActivity;
import com.melretia.artsign.ui.view.CustomToolBarView;
import com.melretia.artsign.utils.AppHelper;
import com.melretia.artsign.utils.PrefHelper;

public class TicketExplainActivity extends BaseStatusActivity {

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.toolbar)
    CustomToolBarView toolbar;


    /**
     * Static handle to the live activity, set in onCreate and reset to null in onDestroy, so any
     * reader must allow for null.
     */
    public static TicketExplainActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarStyle(true, Color.WHITE);
        setContentView(R.layout.activity_ticket_explain);
        // Binding has to follow setContentView so the views exist, and come before the toolbar and
        // WebView are used below.
        ButterKnife.bind(this);
        setAnimalType(Animal_right);
        instance = this;
        toolbar.setCloseListener(this);
        showLoading();
        initWebView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        instance = null;
    }

    private void initWebView() {
        AppHelper.getInstance().setupWebView(webView);
        String url = PrefHelper.getString2("Html_Url") + PrefHelper.printNotePageUrl;
        webView.loadUrl(url);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps every followed link inside this
                // WebView.
                webView.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                hideLoading();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // An error also hides the indicator, so a failed load does not leave the spinner
                // showing.
                hideLoading();
            }

        });

    }
}
