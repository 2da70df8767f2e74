/*
 * Butter Knife binding for AddValueInfoActivity. It fills six view fields from the root view,
 * routes clicks on btnNext and linBuy to onViewClicked, and undoes both in unbind.
 */
package com.melretia.artsign.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melretia.artsign.R;
import com.melretia.artsign.ui.view.CustomToolBarView;
import com.melretia.artsign.ui.view.TabStripView;

public class AddValueInfoActivity_ViewBinding implements Unbinder {
  private AddValueInfoActivity target;

  private View buyButtonView;
  private View nextButtonView;

  @UiThread
  public AddValueInfoActivity_ViewBinding(final AddValueInfoActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolBarView.class);
    target.imgBuy = Utils.findRequiredViewAsType(source, R.id.imgBuy, "field 'imgBuy'", ImageView.class);
    target.tabStrip = Utils.findRequiredViewAsType(source, R.id.tabStrip, "field 'tabStrip'", TabStripView.class);
    // btnNext is looked up as a plain view first, so one lookup serves both the field cast and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
    // Kept so that unbind can remove the listener later.
    nextButtonView = view;
    // DebouncingOnClickListener ignores clicks that follow too closely on one already handled, so
    // a fast double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.tabBottomLine = Utils.findRequiredViewAsType(source, R.id.tabBottomLine, "field 'tabBottomLine'", FrameLayout.class);

    // linBuy has no field on the activity. Only its view is kept, so the listener can be removed
    // in unbind.
    view = Utils.findRequiredView(source, R.id.linBuy, "method 'onViewClicked'");
    buyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddValueInfoActivity target = this.target;
    // A second unbind throws here, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.imgBuy = null;
    target.tabStrip = null;
    target.btnNext = null;
    target.webview = null;
    target.tabBottomLine = null;

    // Removing the listeners releases the anonymous listener classes, which hold a reference to
    // the activity.
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
    buyButtonView.setOnClickListener(null);
    buyButtonView = null;
  }
}
