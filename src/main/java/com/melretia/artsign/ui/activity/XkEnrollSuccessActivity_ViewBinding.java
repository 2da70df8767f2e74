/*
 * Links XkEnrollSuccessActivity's annotated fields to views in its layout and sends taps on the
 * four clickable views to onViewClicked. The constructor looks up each view by id and fails if a
 * view is missing or has the wrong type. It also keeps a second reference to each clickable view,
 * so unbind can remove that view's listener. unbind clears the activity's fields and the
 * listeners, and can run only once.
 */
package com.melretia.artsign.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melretia.artsign.R;

public class XkEnrollSuccessActivity_ViewBinding implements Unbinder {
  private XkEnrollSuccessActivity target;

  /**
   * These references are held apart from the activity's fields so unbind can still remove the
   * listeners after it has nulled those fields.
   */
  private View btnOrderView;

  private View imgAdView;

  private View btnEnrollNumView;

  private View btnTicketView;

  @UiThread
  public XkEnrollSuccessActivity_ViewBinding(final XkEnrollSuccessActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has a different class. The
    // quoted text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_order, "field 'btnOrder' and method 'onViewClicked'");
    target.btnOrder = Utils.castView(view, R.id.btn_order, "field 'btnOrder'", Button.class);
    btnOrderView = view;
    // DebouncingOnClickListener filters out repeat taps that arrive almost together, so a double
    // tap does not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_ad, "field 'imgAd' and method 'onViewClicked'");
    target.imgAd = Utils.castView(view, R.id.img_ad, "field 'imgAd'", ImageView.class);
    imgAdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_enroll_num, "field 'btnEnrollNum' and method 'onViewClicked'");
    target.btnEnrollNum = Utils.castView(view, R.id.btn_enroll_num, "field 'btnEnrollNum'", Button.class);
    btnEnrollNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View with no click handler, so no cast and no saved reference are needed.
    target.lineProcess = Utils.findRequiredView(source, R.id.line_process, "field 'lineProcess'");
    view = Utils.findRequiredView(source, R.id.btn_ticket, "field 'btnTicket' and method 'onViewClicked'");
    target.btnTicket = Utils.castView(view, R.id.btn_ticket, "field 'btnTicket'", Button.class);
    btnTicketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    XkEnrollSuccessActivity target = this.target;
    // target is cleared on the first call, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.btnOrder = null;
    target.imgAd = null;
    target.btnEnrollNum = null;
    target.lineProcess = null;
    target.btnTicket = null;

    // Removing the listeners stops the views from holding the activity through their click
    // callbacks.
    btnOrderView.setOnClickListener(null);
    btnOrderView = null;
    imgAdView.setOnClickListener(null);
    imgAdView = null;
    btnEnrollNumView.setOnClickListener(null);
    btnEnrollNumView = null;
    btnTicketView.setOnClickListener(null);
    btnTicketView = null;
  }
}
