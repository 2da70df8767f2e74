/*
 * Wires an XkPayActivity to its layout. The constructor looks up ten required views and stores
 * them in the activity's fields. It then sends clicks on the pay_wx, pay_ali and rl_agreement
 * views to the activity's onViewClicked, passing the view that was clicked. unbind reverses this:
 * it nulls the fields and detaches the three listeners. It may be called only once for each
 * binding.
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

public class XkPayActivity_ViewBinding implements Unbinder {
  private XkPayActivity target;

  /**
   * Kept only so that unbind can remove the listener from this same view.
   */
  private View firstClickView;

  private View secondClickView;

  private View thirdClickView;

  @UiThread
  public XkPayActivity_ViewBinding(final XkPayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not found under source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolBarView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.radioWx = Utils.findRequiredViewAsType(source, R.id.radio_wx, "field 'radioWx'", ImageView.class);
    target.radioAli = Utils.findRequiredViewAsType(source, R.id.radio_ali, "field 'radioAli'", ImageView.class);
    target.imgAgreement = Utils.findRequiredViewAsType(source, R.id.img_agreement, "field 'imgAgreement'", ImageView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MyScrollView.class);
    target.bottomBtn = Utils.findRequiredViewAsType(source, R.id.bottom_btn, "field 'bottomBtn'", CustomBottomButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvFooter = Utils.findRequiredViewAsType(source, R.id.tv_footer, "field 'tvFooter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_wx, "method 'onViewClicked'");
    firstClickView = view;
    // The debouncing listener drops repeat clicks that come in quick succession, so a rapid double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All three views call the same method, so onViewClicked has to tell them apart by the
        // view it receives.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_ali, "method 'onViewClicked'");
    secondClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_agreement, "method 'onViewClicked'");
    thirdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    XkPayActivity target = this.target;
    // target is nulled before anything else, so a second unbind hits this check and throws instead
    // of clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvMoney = null;
    target.radioWx = null;
    target.radioAli = null;
    target.imgAgreement = null;
    target.scrollView = null;
    target.bottomBtn = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvFooter = null;

    // Removing the listeners ends the views' references to the activity, which they held through
    // the anonymous listener classes.
    firstClickView.setOnClickListener(null);
    firstClickView = null;
    secondClickView.setOnClickListener(null);
    secondClickView = null;
    thirdClickView.setOnClickListener(null);
    thirdClickView = null;
  }
}
