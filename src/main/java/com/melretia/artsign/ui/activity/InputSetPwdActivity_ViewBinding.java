/*
 * Connects InputSetPwdActivity's password field, Next button and LinearLayout root to the inflated
 * layout. It also sends clicks on Next and Back to onViewClicked through debouncing listeners.
 * Each lookup throws if the id is missing or the view has the wrong type. unbind works only once:
 * it nulls the three fields and removes both listeners.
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

public class InputSetPwdActivity_ViewBinding implements Unbinder {
  private InputSetPwdActivity target;

  /**
   * Held so unbind can clear the click listener; target.btnNext refers to the same view.
   */
  private View viewNext;

  private View viewBack;

  @UiThread
  public InputSetPwdActivity_ViewBinding(final InputSetPwdActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears in the exception thrown when the view is missing or is not a
    // DeleteEditText.
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", DeleteEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    viewNext = view;
    // Debouncing stops a quick double tap from starting two reset requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", LinearLayout.class);
    // Back has no field on the activity. Only a listener is attached, and viewBack keeps the view
    // so unbind can remove it.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    viewBack = view;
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
    InputSetPwdActivity target = this.target;
    // Calling unbind a second time throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPwd = null;
    target.btnNext = null;
    target.main = null;

    viewNext.setOnClickListener(null);
    viewNext = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
