/*
 * Connects AuditPayActivity's nine view fields and the three click targets of onViewClicked to the
 * inflated layout, and undoes it. The constructor fills each field with findRequiredViewAsType. It
 * gives pay_wx, pay_ali and rl_agreement debouncing listeners that forward to
 * target.onViewClicked, and keeps those views so unbind can detach them. unbind clears target
 * first, so it works once and a second call throws IllegalStateException.
 */
package com.melretia.artsign.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melretia.artsign.R;
import com.melretia.artsign.ui.view.CustomBottomButton;
import com.melretia.artsign.ui.view.CustomToolBarView;
import com.melretia.artsign.ui.view.MyScrollView;

public class AuditPayActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private AuditPayActivity target;

  /**
   * The three click targets have no fields in the activity, so these are the only references
   * unbind can use to remove their listeners.
   */
  private View viewWxPay;

  private View viewAliPay;

  private View viewAgreement;

  @UiThread
  public AuditPayActivity_ViewBinding(final AuditPayActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the quoted field when the id is absent from source or
    // its view is not of the given class.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolBarView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.radioWx = Utils.findRequiredViewAsType(source, R.id.radioWx, "field 'radioWx'", ImageView.class);
    target.radioAli = Utils.findRequiredViewAsType(source, R.id.radioAli, "field 'radioAli'", ImageView.class);
    target.imgAgreement = Utils.findRequiredViewAsType(source, R.id.imgAgreement, "field 'imgAgreement'", ImageView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MyScrollView.class);
    target.bottomBtn = Utils.findRequiredViewAsType(source, R.id.bottomBtn, "field 'bottomBtn'", CustomBottomButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    // These ids must be the same ones that onViewClicked switches on; otherwise a click reaches no
    // case and only the bottom-button state is recomputed.
    view = Utils.findRequiredView(source, R.id.pay_wx, "method 'onViewClicked'");
    viewWxPay = view;
    // Rapid repeated clicks are filtered before being forwarded to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_ali, "method 'onViewClicked'");
    viewAliPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_agreement, "method 'onViewClicked'");
    viewAgreement = view;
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
    AuditPayActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared so the activity holds no views after unbinding.
    target.toolbar = null;
    target.tvMoney = null;
    target.radioWx = null;
    target.radioAli = null;
    target.imgAgreement = null;
    target.scrollView = null;
    target.bottomBtn = null;
    target.tvTitle = null;
    target.tvContent = null;

    // Each listener captures target, so it is removed from its view before the view reference is
    // dropped.
    viewWxPay.setOnClickListener(null);
    viewWxPay = null;
    viewAliPay.setOnClickListener(null);
    viewAliPay = null;
    viewAgreement.setOnClickListener(null);
    viewAgreement = null;
  }
}
