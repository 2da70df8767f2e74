/*
 * Binds the background image and the notify button of the service notice screen into the activity
 * by resource ID; unbind nulls both fields and throws if called twice.
 */
package com.melretia.artsign.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melretia.artsign.R;

public class VindicateActivity_ViewBinding implements Unbinder {
  private VindicateActivity target;

  @UiThread
  public VindicateActivity_ViewBinding(VindicateActivity target, View source) {
    this.target = target;

    // Each required lookup throws when the ID is absent or the view has another class, so the
    // layout must contain both views.
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", ImageView.class);
    target.btnNotify = Utils.findRequiredViewAsType(source, R.id.btn_notify, "field 'btnNotify'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VindicateActivity target = this.target;
    // The target was nulled by the first unbind, so a repeat throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBg = null;
    target.btnNotify = null;
  }
}
