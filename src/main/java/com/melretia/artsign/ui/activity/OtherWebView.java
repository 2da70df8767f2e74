package com.melretia.artsign.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melretia.artsign.MainActivity;
import com.melretia.artsign.R;
import com.melretia.artsign.ui.BaseStatusActivity;
import com.melretia.artsign.ui.view.CustomToolBarView;
import com.melretia.artsign.utils.AppHelper;

/**
 * The app's web page screen: the page of the "url" extra under a toolbar titled by "title".
 * Opened from the splash ad ("type" adActivity), closing it goes on to the main screen.
 */
public class OtherWebView extends BaseStatusActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarStyle(true, Color.WHITE);
        setContentView(R.layout.activity_other_web);
        // Pages opened with "NeedAnim" came up from the bottom and leave the same way.
        setAnimalType("NeedAnim".equals(getIntent().getStringExtra("data")) ? Animal_bottom : Animal_right);
        CustomToolBarView toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleText(getIntent().getStringExtra("title"));
        toolbar.setCloseListener(this);
        WebView webView = findViewById(R.id.webView);
        AppHelper.getInstance().setupWebView(webView);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if ("adActivity".equals(getIntent().getStringExtra("type"))) {
            startActivity(new Intent(this, MainActivity.class));
        }
        super.onBackPressed();
    }
}
