/*
 * Wires XKEnrollInfoActivity's fields to views found by id in the given root, failing through
 * Utils when a required view is missing or has the wrong type. The money-info row and the submit
 * button both get debounced click listeners that call the activity's onViewClicked, which tells
 * them apart by view id. unbind reverses this once: it clears the fields and listeners, and a
 * second call throws.
 */
package com.melretia.artsign.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melretia.artsign.R;
import com.melretia.artsign.ui.view.CustomToolBarView;
import com.melretia.artsign.ui.view.MyScrollView;

import de.hdodenhof.circleimageview.CircleImageView;

public class XKEnrollInfoActivity_ViewBinding implements Unbinder {
  private XKEnrollInfoActivity target;

  /**
   * Kept only so unbind can remove the listeners set on these two views.
   */
  private View viewMoneyInfo;

  private View viewSubmit;

  @UiThread
  public XKEnrollInfoActivity_ViewBinding(final XKEnrollInfoActivity target, View source) {
    this.target = target;

    View view;
    target.rvUser = Utils.findRequiredViewAsType(source, R.id.rv_user, "field 'rvUser'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolBarView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.img_arrow, "field 'imgArrow'", ImageView.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
    target.unBottom = Utils.findRequiredViewAsType(source, R.id.un_bottom, "field 'unBottom'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvKsh = Utils.findRequiredViewAsType(source, R.id.tv_ksh, "field 'tvKsh'", TextView.class);
    target.imgTx = Utils.findRequiredViewAsType(source, R.id.img_tx, "field 'imgTx'", CircleImageView.class);
    target.rvAddValue = Utils.findRequiredViewAsType(source, R.id.rv_add_value, "field 'rvAddValue'", RecyclerView.class);

    target.scrollView = Utils.findRequiredViewAsType(source,R.id.scrollView,"field 'scrollView'",MyScrollView.class);

    // This view is both assigned to a field and given a click listener, so it is looked up untyped
    // first and cast afterwards.
    view = Utils.findRequiredView(source, R.id.ll_money_info, "field 'llMoneyInfo' and method 'onViewClicked'");
    target.llMoneyInfo = Utils.castView(view, R.id.ll_money_info, "field 'llMoneyInfo'", LinearLayout.class);
    viewMoneyInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.popupBg = Utils.findRequiredView(source, R.id.pop_bg, "field 'popupBg'");
    // The submit button has no field; only its listener and the reference kept for unbind are
    // stored.
    view = Utils.findRequiredView(source, R.id.submit, "method 'onViewClicked'");
    viewSubmit = view;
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
    XKEnrollInfoActivity target = this.target;
    // Because target is cleared just below, a second unbind fails here instead of touching the
    // activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.rvUser = null;
    target.toolbar = null;
    target.tvMoney = null;
    target.imgArrow = null;
    target.rlMain = null;
    target.unBottom = null;
    target.tvName = null;
    target.tvKsh = null;
    target.imgTx = null;
    target.rvAddValue = null;
    target.scrollView = null;
    target.llMoneyInfo = null;
    target.popupBg = null;

    viewMoneyInfo.setOnClickListener(null);
    viewMoneyInfo = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
