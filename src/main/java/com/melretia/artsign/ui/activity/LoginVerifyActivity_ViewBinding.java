/*
 * Links LoginVerifyActivity's fields and its onViewClicked handler to views in its layout. The
 * constructor finds each required view by id and stores etVerify, imgVerify and etBottomLine on
 * the target. It attaches a DebouncingOnClickListener that forwards to onViewClicked on
 * img_verify, back and tv_confirm. unbind reverses all of this once and throws if called again.
 */
package com.melretia.artsign.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melretia.artsign.R;

public class LoginVerifyActivity_ViewBinding implements Unbinder {
  private LoginVerifyActivity target;

  private View viewImgVerify;

  private View viewBack;

  private View viewTvConfirm;

  @UiThread
  public LoginVerifyActivity_ViewBinding(final LoginVerifyActivity target, View source) {
    this.target = target;

    View view;
    target.etVerify = Utils.findRequiredViewAsType(source, R.id.et_verify, "field 'etVerify'", EditText.class);
    // img_verify is bound as both a field and a click source. The same View is cast for imgVerify
    // and kept in viewImgVerify for unbind.
    view = Utils.findRequiredView(source, R.id.img_verify, "field 'imgVerify' and method 'onViewClicked'");
    target.imgVerify = Utils.castView(view, R.id.img_verify, "field 'imgVerify'", ImageView.class);
    viewImgVerify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // etBottomLine is a plain View field, so no cast is needed.
    target.etBottomLine = Utils.findRequiredView(source, R.id.et_bottom_line, "field 'etBottomLine'");
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    viewTvConfirm = view;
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
    LoginVerifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etVerify = null;
    target.imgVerify = null;
    target.etBottomLine = null;

    // Clearing the listeners drops the anonymous classes that hold references to the activity.
    viewImgVerify.setOnClickListener(null);
    viewImgVerify = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
  }
}
