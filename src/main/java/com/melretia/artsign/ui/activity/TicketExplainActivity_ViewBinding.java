/*
 * Looks up the activity's two required views by id, assigns them to its fields, and clears them
 * again on unbind. findRequiredViewAsType throws if an id is missing from the layout or the view
 * has a different type.
 */
package com.melretia.artsign.ui.activity;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melretia.artsign.R;
import com.melretia.artsign.ui.view.CustomToolBarView;

public class TicketExplainActivity_ViewBinding implements Unbinder {
  private TicketExplainActivity target;

  @UiThread
  public TicketExplainActivity_ViewBinding(TicketExplainActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolBarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketExplainActivity target = this.target;
    // target is nulled by the first unbind, so a second call throws here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.toolbar = null;
  }
}
