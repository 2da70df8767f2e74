/*
 * Attaches click handlers for the two buttons to ChinaAuditActivity.onViewClicked and detaches
 * them on unbind; no fields of the activity are assigned. Each handler is debounced, so a fast
 * double tap produces one call. The views are kept here so unbind can remove the listeners.
 */
package com.melretia.artsign.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melretia.artsign.R;

public class ChinaAuditActivity_ViewBinding implements Unbinder {
  private ChinaAuditActivity target;

  private View remitView;

  private View wechatView;

  @UiThread
  public ChinaAuditActivity_ViewBinding(final ChinaAuditActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_remit, "method 'onViewClicked'");
    remitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_wechat, "method 'onViewClicked'");
    wechatView = view;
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
    // A second unbind finds target already null and throws.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing each listener drops the handler's captured reference to the activity.
    remitView.setOnClickListener(null);
    remitView = null;
    wechatView.setOnClickListener(null);
    wechatView = null;
  }
}
