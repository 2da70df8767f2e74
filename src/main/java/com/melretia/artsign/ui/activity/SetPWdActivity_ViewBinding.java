/*
 * Binds SetPWdActivity's progress view, password field, next button and root layout by id, and
 * sends clicks on the next button and the back view to onViewClicked. The back view has no field
 * in the activity, so only this binding keeps it, in order to clear its listener in unbind. unbind
 * may run once; a second call throws.
 */
package com.melretia.artsign.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melretia.artsign.R;
import com.melretia.artsign.ui.view.DeleteEditText;

public class SetPWdActivity_ViewBinding implements Unbinder {
  private SetPWdActivity target;

  private View btnNextView;

  private View backView;

  @UiThread
  public SetPWdActivity_ViewBinding(final SetPWdActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws when its id is missing from the layout.
    target.progress = Utils.findRequiredView(source, R.id.progress, "field 'progress'");
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", DeleteEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", LinearLayout.class);
    // Bound only for its click; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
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
    SetPWdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress = null;
    target.etPwd = null;
    target.btnNext = null;
    target.main = null;

    // Clearing both listeners drops the click handlers that refer to the activity.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
