/*
 * Binds thirteen view fields of TicketPayActivity from the inflated layout and sends clicks on the
 * agreement row and the two payment rows to onViewClicked. Each click goes through ButterKnife's
 * DebouncingOnClickListener, which ignores further clicks until the main looper runs again. unbind
 * reverses this by nulling the fields and detaching the three listeners.
 */
package com.melretia.artsign.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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

public class TicketPayActivity_ViewBinding implements Unbinder {
  private TicketPayActivity target;

  /**
   * The three clicked views are kept so unbind can detach their listeners.
   */
  private View rlAgreementView;

  private View payWxView;

  /**
   * pay_ali has no field in the activity, so this is the only reference to that view.
   */
  private View payAliView;

  @UiThread
  public TicketPayActivity_ViewBinding(final TicketPayActivity target, View source) {
    this.target = target;

    View view;
    target.tvSelectTicket = Utils.findRequiredViewAsType(source, R.id.tv_selectTicket, "field 'tvSelectTicket'", TextView.class);
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    target.imgAgreement = Utils.findRequiredViewAsType(source, R.id.img_agreement, "field 'imgAgreement'", ImageView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MyScrollView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolBarView.class);
    target.radioWx = Utils.findRequiredViewAsType(source, R.id.radio_wx, "field 'radioWx'", ImageView.class);
    target.unAli = Utils.findRequiredViewAsType(source, R.id.un_ali, "field 'unAli'", ImageView.class);
    target.radioAli = Utils.findRequiredViewAsType(source, R.id.radio_ali, "field 'radioAli'", ImageView.class);
    // Looking the view up once and then casting it lets the same view serve both the field and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.rl_agreement, "field 'rlAgreement' and method 'onViewClicked'");
    target.rlAgreement = Utils.castView(view, R.id.rl_agreement, "field 'rlAgreement'", RelativeLayout.class);
    rlAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottomBtn = Utils.findRequiredViewAsType(source, R.id.bottomBtn, "field 'bottomBtn'", CustomBottomButton.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.btnHeaderFind = Utils.findRequiredViewAsType(source, R.id.btn_header_find, "field 'btnHeaderFind'", Button.class);
    view = Utils.findRequiredView(source, R.id.pay_wx, "field 'payWx' and method 'onViewClicked'");
    target.payWx = Utils.castView(view, R.id.pay_wx, "field 'payWx'", RelativeLayout.class);
    payWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the click method is bound for pay_ali; no activity field is assigned.
    view = Utils.findRequiredView(source, R.id.pay_ali, "method 'onViewClicked'");
    payAliView = view;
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
    TicketPayActivity target = this.target;
    // target is nulled on the first call, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelectTicket = null;
    target.tvAgreement = null;
    target.imgAgreement = null;
    target.scrollView = null;
    target.toolbar = null;
    target.radioWx = null;
    target.unAli = null;
    target.radioAli = null;
    target.rlAgreement = null;
    target.bottomBtn = null;
    target.tvMoney = null;
    target.btnHeaderFind = null;
    target.payWx = null;

    // Listeners are removed so these views no longer call into the released activity.
    rlAgreementView.setOnClickListener(null);
    rlAgreementView = null;
    payWxView.setOnClickListener(null);
    payWxView = null;
    payAliView.setOnClickListener(null);
    payAliView = null;
  }
}
