/*
 * ButterKnife binding for NoCodeActivity that only wires clicks: the close icon, tv_2 and tv_3 all
 * call onViewClicked with the tapped view, which switches on its id. Each view is kept in a field
 * so unbind can remove its listener.
 */
package com.melretia.artsign.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melretia.artsign.R;

public class NoCodeActivity_ViewBinding implements Unbinder {
  private NoCodeActivity target;

  private View viewIvClose1;

  private View viewTv2;

  private View viewTv3;

  @UiThread
  public NoCodeActivity_ViewBinding(final NoCodeActivity target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if this id is missing from the layout, naming the method that needed it.
    view = Utils.findRequiredView(source, R.id.iv_close1, "method 'onViewClicked'");
    viewIvClose1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passing v lets the single handler tell the three views apart by id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_2, "method 'onViewClicked'");
    viewTv2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_3, "method 'onViewClicked'");
    viewTv3 = view;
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
    // A second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing each listener releases the reference the anonymous listeners hold to the activity.
    viewIvClose1.setOnClickListener(null);
    viewIvClose1 = null;
    viewTv2.setOnClickListener(null);
    viewTv2 = null;
    viewTv3.setOnClickListener(null);
    viewTv3 = null;
  }
}
