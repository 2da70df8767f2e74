/*
 * Connects PicResultActivity's views to its fields and clicks. The constructor looks up each view
 * by id in source, stores it on target, and routes taps on back and enroll to onViewClicked
 * through a debouncing listener. unbind reverses this by nulling the fields and removing both
 * listeners; it may run only once, as a second call finds target null and throws.
 */
package com.melretia.artsign.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melretia.artsign.R;
import com.melretia.artsign.ui.view.CustomBottomButton;
import com.melretia.artsign.ui.view.CustomToolBarView;

public class PicResultActivity_ViewBinding implements Unbinder {
  private PicResultActivity target;

  /**
   * Kept so unbind can remove the click listener; enrollView serves the same purpose.
   */
  private View backView;

  private View enrollView;

  @UiThread
  public PicResultActivity_ViewBinding(final PicResultActivity target, View source) {
    this.target = target;

    View view;
    // Each id must exist in source with the given type; the message string names the field in the
    // error if it does not.
    target.imgShow = Utils.findRequiredViewAsType(source, R.id.img_show, "field 'imgShow'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolBarView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.bottomBtn = Utils.findRequiredViewAsType(source, R.id.bottom_btn, "field 'bottomBtn'", CustomBottomButton.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.enroll, "method 'onViewClicked'");
    enrollView = view;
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
    PicResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgShow = null;
    target.toolbar = null;
    target.rlBottom = null;
    target.bottomBtn = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    backView.setOnClickListener(null);
    backView = null;
    enrollView.setOnClickListener(null);
    enrollView = null;
  }
}
