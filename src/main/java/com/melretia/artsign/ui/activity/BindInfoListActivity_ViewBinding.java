/*
 * Adds this activity's bindings on top of the base class's: the bind-button field, plus click
 * handling for the bind button and the close area, both routed to onViewClicked. The base bindings
 * are made first in the constructor and released last in unbind, after this class clears its own.
 */
package com.melretia.artsign.ui.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melretia.artsign.R;
import com.melretia.artsign.ui.BaseUserInfoActivity_ViewBinding;

public class BindInfoListActivity_ViewBinding extends BaseUserInfoActivity_ViewBinding {
  private BindInfoListActivity target;

  private View btnBindView;

  private View llCloseView;

  @UiThread
  public BindInfoListActivity_ViewBinding(final BindInfoListActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_bind, "field 'btnBind' and method 'onViewClicked'");
    target.btnBind = Utils.castView(view, R.id.btn_bind, "field 'btnBind'", Button.class);
    btnBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ll_close gets only a click binding and no field.
    view = Utils.findRequiredView(source, R.id.ll_close, "method 'onViewClicked'");
    llCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    BindInfoListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBind = null;

    btnBindView.setOnClickListener(null);
    btnBindView = null;
    llCloseView.setOnClickListener(null);
    llCloseView = null;

    // On a second call, the check above throws before super.unbind is reached.
    super.unbind();
  }
}
