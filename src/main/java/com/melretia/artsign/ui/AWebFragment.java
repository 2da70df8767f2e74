/*
 * A web fragment that clears its cache and loads its page with the user's token appended. Every
 * link navigation is taken over: it is handled by MJSInterface.openOtherSite, or else opened in a
 * new WebViewActivity. Loading progress goes to an Event listener, tagged with the index from
 * setIndex, so a host holding several fragments can tell them apart. Loading at setup happens only
 * when arguments are set, and it uses the URL from an earlier setUrl call.
 */
package com.melretia.artsign.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.webkit.WebView;

import com.melretia.artsign.provider.Personalization;
import com.melretia.artsign.webview.MJSInterface;
import com.melretia.artsign.webview.WebViewActivity;
import com.melretia.artsign.webview.WebViewFragment;

public  class AWebFragment extends WebViewFragment {


    public static final String KEY_URL = "url";
    private String Url;



    @Override
    protected void initWebView() {
        super.initWebView();
        mWebView.clearCache(true);
        mWebView.setWebViewClient(new DefaultWebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true in every case keeps this WebView from navigating by itself.
                boolean result = MJSInterface.openOtherSite(getActivity(), view, url);
                if (url != null) if (url.contains("js-call:")) {
                }
                if (!result) {
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    intent.putExtra(KEY_URL, url);
                    startActivity(intent);
                }
                return true;
            }
        });
        // The arguments act only as a gate; the address comes from setUrl, not from them.
        if (getArguments() != null) {
            doUrl();
        }
    }

    public void setIndex(int position) {
        this.index = position;
    }
    private int index;

    public void setUrl(String url) {
        this.Url = url;
    }
    public void doUrl() {
        String usl = this.Url;
        // An empty or null Url loads nothing.
        if (!TextUtils.isEmpty(Url)) {
            // The separator depends on whether a query already exists: "a/b" becomes "a/b?token=T"
            // and "a/b?x=1" becomes "a/b?x=1&token=T".
            if (Url.contains("?")) {
                usl = this.Url + "&token=" + Personalization.get().getAuthInfo().token;
            } else {
                usl = this.Url + "?token=" + Personalization.get().getAuthInfo().token;
            }
            mWebView.loadUrl(usl);
        }
    }
    @Override
    public synchronized void onLoadComplete() {

        // loadSucess is inherited state. With no listener set, nothing is reported.
        if (mEvent != null) {
            mEvent.onLoadComplete(loadSucess,index);
        }
    }

    @Override
    public synchronized void onLoading() {
        if (mEvent != null) {
            mEvent.onLoading(loadSucess,index);
        }
    }

    public void loadUrl(String uri){
        mWebView.loadUrl(uri);
    }

    public interface Event {
        void onLoading(boolean loadSucess, int position);
        void onLoadComplete(boolean sucess, int position);
    }

    public void reload(){
        mWebView.reload();
    }

    Event mEvent;

    public void setEvent(Event event) {
        this.mEvent = event;
    }
}
