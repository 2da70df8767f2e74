/*
 * Connects the submit view of RcPage2Activity to its onViewClicked handler through a debouncing
 * click listener, and removes that link when unbound.
 */
package com.melretia.artsign.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melretia.artsign.R;

public class RcPage2Activity_ViewBinding implements Unbinder {
  private RcPage2Activity target;

  private View submitView;

  @UiThread
  public RcPage2Activity_ViewBinding(final RcPage2Activity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no submit view, so a missing id fails at bind time rather than at
    // click time.
    view = Utils.findRequiredView(source, R.id.submit, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
