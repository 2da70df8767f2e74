/*
 * Binds WebViewActivity's views from a source: it looks up the required webview and
 * refresh_wrapper views, stores them in the activity's fields, and wires a click on the wrapper to
 * refresh(); reset clears both fields.
 */
package com.melretia.artsign.webview;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melretia.artsign.R;

public class WebViewActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.melretia.artsign.webview.WebViewActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webview, "field 'mWebView'");
    target.mWebView = (android.webkit.WebView) view;
    view = finder.findRequiredView(source, R.id.refresh_wrapper, "field 'mRefreshWrapper' and method 'refresh'");
    target.mRefreshWrapper = (android.widget.LinearLayout) view;
    // The debouncing listener drops taps that come too close together, so refresh() is not run
    // twice in a row.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.refresh();
        }
      });
  }

  public static void reset(com.melretia.artsign.webview.WebViewActivity target) {
    target.mWebView = null;
    target.mRefreshWrapper = null;
  }
}
