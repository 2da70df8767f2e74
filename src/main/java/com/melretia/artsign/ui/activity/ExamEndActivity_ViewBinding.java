/*
 * Binds ExamEndActivity's views. It looks up tv_title into the tvTitle field and wires btn_done to
 * onViewClicked through a debouncing click listener; unbind undoes both.
 */
package com.melretia.artsign.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melretia.artsign.R;

public class ExamEndActivity_ViewBinding implements Unbinder {
  private ExamEndActivity target;

  private View clickView;

  @UiThread
  public ExamEndActivity_ViewBinding(final ExamEndActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    clickView = Utils.findRequiredView(source, R.id.btn_done, "method 'onViewClicked'");
    // The debouncing listener drops rapid repeated clicks, so one burst of taps calls
    // onViewClicked once.
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View __) {
        target.onViewClicked();
      }
    });

  }

  @CallSuper
  @Override
  public void unbind() {
    ExamEndActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
