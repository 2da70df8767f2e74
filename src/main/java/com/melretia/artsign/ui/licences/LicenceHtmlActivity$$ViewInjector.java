/*
 * Binds the web view and refresh wrapper of a LicenceHtmlActivity into its fields and wires
 * clicks: the wrapper calls refresh and the back view calls back. reset nulls only those two
 * fields.
 */
package com.melretia.artsign.ui.licences;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.melretia.artsign.R;

public class LicenceHtmlActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.melretia.artsign.ui.licences.LicenceHtmlActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webview, "field 'mWebView'");
    target.mWebView = (WebView) view;
    // A findRequiredView failure names both the field and the refresh method, since this one view
    // serves both.
    view = finder.findRequiredView(source, R.id.refresh_wrapper, "field 'mRefreshWrapper' and method 'refresh'");
    target.mRefreshWrapper = (LinearLayout) view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.refresh();
        }
      });
    // The back view has no field, so only its listener is attached, and reset has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.back, "method 'back'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.back();
        }
      });
  }

  public static void reset(com.melretia.artsign.ui.licences.LicenceHtmlActivity target) {
    target.mWebView = null;
    target.mRefreshWrapper = null;
  }
}
