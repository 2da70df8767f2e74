/*
 * Binds the fragment's WebView from its layout into the public mWebView field, and clears that
 * field again on reset.
 */
package com.melretia.artsign.webview;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.melretia.artsign.R;

public class WebViewFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.melretia.artsign.webview.WebViewFragment target, Object source) {
    View view;
    // findRequiredView fails when the id is missing, and the quoted text names the field in that
    // error.
    view = finder.findRequiredView(source, R.id.webView, "field 'mWebView'");
    target.mWebView = (WebView) view;
  }

  public static void reset(com.melretia.artsign.webview.WebViewFragment target) {
    target.mWebView = null;
  }
}
