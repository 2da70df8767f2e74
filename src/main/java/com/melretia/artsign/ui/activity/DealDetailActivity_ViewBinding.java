/*
 * Binds the views of DealDetailActivity from a source view and routes clicks on four of them to
 * the activity's onViewClicked. The constructor fills the activity's view fields and keeps the
 * four clickable views in its own fields, so unbind can later detach their listeners. unbind must
 * run at most once: it clears the target reference first, so a second call throws
 * IllegalStateException.
 */
package com.melretia.artsign.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melretia.artsign.R;
import com.melretia.artsign.ui.view.CustomToolBarView;

public class DealDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as cleared.
   */
  private DealDetailActivity target;

  /**
   * Holds the tv_copy view so unbind can remove its click listener.
   */
  private View privateView;

  /**
   * Holds the btn_pay view so its listener can be removed on unbind.
   */
  private View repayView;

  /**
   * Holds the btn_cancel view so its listener can be removed on unbind.
   */
  private View repayCancelView;

  /**
   * Holds the btn_delete view so its listener can be removed on unbind.
   */
  private View repayUnView;

  @UiThread
  public DealDetailActivity_ViewBinding(final DealDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has another
    // type, so a layout change fails here rather than later with a null field.
    target.tvPayState = Utils.findRequiredViewAsType(source, R.id.tv_pay_state, "field 'tvPayState'", TextView.class);
    target.tvTimeOut = Utils.findRequiredViewAsType(source, R.id.tv_timeOut, "field 'tvTimeOut'", TextView.class);
    target.listContainer = Utils.findRequiredViewAsType(source, R.id.list_container, "field 'listContainer'", LinearLayout.class);
    target.tvEnrollCount = Utils.findRequiredViewAsType(source, R.id.tv_enroll_count, "field 'tvEnrollCount'", TextView.class);
    target.tvEnrollMoney = Utils.findRequiredViewAsType(source, R.id.tv_enroll_money, "field 'tvEnrollMoney'", TextView.class);
    target.tvDealNum = Utils.findRequiredViewAsType(source, R.id.tv_deal_num, "field 'tvDealNum'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvCompleteTime = Utils.findRequiredViewAsType(source, R.id.tv_complete_time, "field 'tvCompleteTime'", TextView.class);
    target.tvPayWay = Utils.findRequiredViewAsType(source, R.id.tv_pay_way, "field 'tvPayWay'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolBarView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.rlPaying = Utils.findRequiredViewAsType(source, R.id.rl_paying, "field 'rlPaying'", RelativeLayout.class);
    target.rlCancel = Utils.findRequiredViewAsType(source, R.id.rl_cancel, "field 'rlCancel'", RelativeLayout.class);
    target.unComplete = Utils.findRequiredViewAsType(source, R.id.un_complete, "field 'unComplete'", TextView.class);
    target.unPay = Utils.findRequiredViewAsType(source, R.id.un_pay, "field 'unPay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onViewClicked'");
    privateView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one quick double tap does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four views share onViewClicked, which has to tell them apart by the id of v.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'onViewClicked'");
    repayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    repayCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "method 'onViewClicked'");
    repayUnView = view;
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
    DealDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below, so a repeated unbind hits the check above.
    this.target = null;

    // Nulling the fields stops the activity from keeping views that are no longer bound.
    target.tvPayState = null;
    target.tvTimeOut = null;
    target.listContainer = null;
    target.tvEnrollCount = null;
    target.tvEnrollMoney = null;
    target.tvDealNum = null;
    target.tvCreateTime = null;
    target.tvCompleteTime = null;
    target.tvPayWay = null;
    target.toolbar = null;
    target.scrollView = null;
    target.rlPaying = null;
    target.rlCancel = null;
    target.unComplete = null;
    target.unPay = null;

    // Removing the listener drops the anonymous class's reference to the target before the view
    // reference is released.
    privateView.setOnClickListener(null);
    privateView = null;
    repayView.setOnClickListener(null);
    repayView = null;
    repayCancelView.setOnClickListener(null);
    repayCancelView = null;
    repayUnView.setOnClickListener(null);
    repayUnView = null;
  }
}
