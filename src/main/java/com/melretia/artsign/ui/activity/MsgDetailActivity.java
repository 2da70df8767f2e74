/*
 * Shows one message's detail in a WebView. onCreate reads msgId from the intent and asks
 * MessageDetailPresenter for it. showMsgDetail builds an HTML page from the title, update time and
 * content and loads it locally, and the loading indicator is hidden when the WebView reports the
 * page finished. A static field exposes the latest live instance.
 */
package com.melretia.artsign.ui.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melretia.artsign.R;
import com.melretia.artsign.entry.MsgListEntry;
import com.melretia.artsign.presenter.flow.MessageDetailPresenter;
import com.melretia.artsign.presenter.view.MsgDetailView;
import com.melretia.artsign.ui.BaseStatusActivity;
import com.melretia.artsign.ui.view.CustomToolBarView;
import com.melretia.artsign.utils.AppHelper;

public class MsgDetailActivity extends BaseStatusActivity implements MsgDetailView {
    @BindView(R.id.toolbar)
    CustomToolBarView toolbar;
    @BindView(R.id.webview)
    WebView webview;

    private MessageDetailPresenter presenter;

    // 当前打开的实例，销毁时置空
    public static MsgDetailActivity current = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_detail);
        setAnimalType(Animal_right);
        setStatusBarStyle(true, getResources().getColor(R.color.white));
        ButterKnife.bind(this);
        presenter=new MessageDetailPresenter();
        presenter.attachView(this);
        // Points at the newest instance. onDestroy sets it back to null if it still points here.
        current = this;

        setupWebView();
        loadDetail();

    }

    private void setupWebView() {
        AppHelper.getInstance().setupWebView(webview);
        // Shown before the client is set and hidden in onPageFinished, so it spans the HTML load.
        showLoading();
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                hideLoading();
            }
        });
        toolbar.setCloseListener(this);
    }

    private void loadDetail() {
        // The string extra put by the list screen; if it is absent, null is still passed to the
        // presenter.
        String msgId = getIntent().getStringExtra("msgId");
        showLoading();
        presenter.loadMessageDetail(msgId);
    }

    @Override
    public void showMsgDetail(MsgListEntry.MsgDataBean data) {
        String title = "<h3 style=\"color: #474747; margin-top:20px;\">" + data.getTitle() + "<br></h3>" + "<p style=\"color: #919191;\">" + data.getUptime() + "</p>";
        // Null content short-circuits in renderHtml, so nothing is loaded even when a title
        // exists.
        renderHtml(data.getContent() == null ? null : title + data.getContent());
    }

    private void renderHtml(String content) {
        if (content == null) return;
        // Prepended so the page scales to the device width with zoom disabled.
        String html = "<meta id=\"viewport\" name=\"viewport\" content=\"width=device-width; initial-scale=1.0; maximum-scale=1; user-scalable=no;\">";
        html = html + content;
        // The MIME type and encoding are both UTF-8 so non-ASCII text decodes correctly.
        webview.loadDataWithBaseURL(null, html, "text/html;charset=UTF-8", "UTF-8", null);
    }

    @Override
    protected void onDestroy() {

        AppHelper.getInstance().clearWebHistory(webview);

        // Clears the static reference only if no newer instance replaced it, so closing an older
        // screen leaves the newer one reachable.
        if (current == this) current = null;
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void showMsgDetailCode(int statusCode) {

    }
}
