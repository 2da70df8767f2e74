/*
 * Binds HbTestCodeActivity's text, code field and root layout. Clicks on the resend label and on
 * the back icon both go to the one onViewClicked, which tells them apart by view id. The back icon
 * is not a field, so it is held only in backView for clearing its listener. unbind runs once,
 * nulling the fields and removing both listeners.
 */
package com.melretia.artsign.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melretia.artsign.R;
import com.melretia.artsign.ui.view.DeleteEditText;

public class HbTestCodeActivity_ViewBinding implements Unbinder {
  private HbTestCodeActivity target;

  private View tvSendView;

  private View backView;

  @UiThread
  public HbTestCodeActivity_ViewBinding(final HbTestCodeActivity target, View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", DeleteEditText.class);
    target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", RelativeLayout.class);
    // tvSend is looked up once because it is both a field and a click target.
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on so the activity's switch on getId can tell the two targets
        // apart.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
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
    HbTestCodeActivity target = this.target;
    // target is cleared before the fields, so a repeated unbind throws rather than touching views
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.etCode = null;
    target.main = null;
    target.tvSend = null;

    tvSendView.setOnClickListener(null);
    tvSendView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
