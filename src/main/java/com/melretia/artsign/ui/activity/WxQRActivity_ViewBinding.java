/*
 * Binds the toolbar and QR image into the activity and routes clicks on the close and share views
 * to onViewClicked, which tells them apart by view ID. The two clickable views are kept in fields
 * so unbind can detach their listeners as well as null the activity's fields.
 */
package com.melretia.artsign.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melretia.artsign.R;
import com.melretia.artsign.ui.view.CustomToolBarView;

public class WxQRActivity_ViewBinding implements Unbinder {
  private WxQRActivity target;

  /**
   * Held only so unbind can remove the click listener it set; the activity has no field for this
   * view.
   */
  private View viewImgClose;

  private View viewImgShare;

  @UiThread
  public WxQRActivity_ViewBinding(final WxQRActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolBarView.class);
    target.imgWx = Utils.findRequiredViewAsType(source, R.id.img_wx, "field 'imgWx'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onViewClicked'");
    viewImgClose = view;
    // Butterknife's debouncing listener ignores further clicks until the main thread's next loop,
    // so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Both views share one handler method, so adding another clickable ID needs a matching case in
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.img_share, "method 'onViewClicked'");
    viewImgShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WxQRActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.imgWx = null;

    // Removing the listeners breaks the link from the views back to the activity before the view
    // references are dropped.
    viewImgClose.setOnClickListener(null);
    viewImgClose = null;
    viewImgShare.setOnClickListener(null);
    viewImgShare = null;
  }
}
