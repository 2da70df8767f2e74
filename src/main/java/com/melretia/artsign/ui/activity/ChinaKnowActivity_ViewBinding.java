/*
 * Wires ChinaKnowActivity's four view fields by id and routes clicks on both the Next button and
 * the agree row to its single onViewClicked method. unbind reverses all of it.
 */
package com.melretia.artsign.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melretia.artsign.R;

public class ChinaKnowActivity_ViewBinding implements Unbinder {
  private ChinaKnowActivity target;

  /**
   * Kept so unbind can detach the listener.
   */
  private View btnNextView;

  /**
   * The agree row has no field on the activity, only this listener reference.
   */
  private View agreeView;

  @UiThread
  public ChinaKnowActivity_ViewBinding(final ChinaKnowActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view has a different type.
    target.imgCheck = Utils.findRequiredViewAsType(source, R.id.img_check, "field 'imgCheck'", ImageView.class);
    // One lookup serves both the field and the click listener.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    // The debouncing listener filters out rapid repeated clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ray_agree, "method 'onViewClicked'");
    agreeView = view;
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
    ChinaKnowActivity target = this.target;
    // A second unbind call fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCheck = null;
    target.btnNext = null;
    target.webView = null;
    target.rlBottom = null;

    btnNextView.setOnClickListener(null);
    btnNextView = null;
    agreeView.setOnClickListener(null);
    agreeView = null;
  }
}
