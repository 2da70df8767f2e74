/*
 * Connects HbLoginActivity's bound fields and click handler to the views found under a source
 * view. The constructor finds each required view by id, casts it, stores it in the activity and
 * routes clicks on btn_next, tv_forget and close to onViewClicked through debouncing listeners.
 * unbind reverses this and works only once.
 */
package com.melretia.artsign.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melretia.artsign.R;
import com.melretia.artsign.ui.view.DeleteEditText;

public class HbLoginActivity_ViewBinding implements Unbinder {
  private HbLoginActivity target;

  private View btnNextView;

  /**
   * Holds the tv_forget view, kept only so unbind can remove its click listener.
   */
  private View otherLoginView;

  private View backView;

  @UiThread
  public HbLoginActivity_ViewBinding(final HbLoginActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view has a different type, and the message names the
    // field.
    target.etId = Utils.findRequiredViewAsType(source, R.id.et_id, "field 'etId'", DeleteEditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", DeleteEditText.class);
    // btn_next is both a field and a click target, so it is looked up once, cast for the field and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so one tap runs
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", RelativeLayout.class);
    target.tvBottom = Utils.findRequiredViewAsType(source, R.id.tvBottom, "field 'tvBottom'", TextView.class);
    target.tvRegister = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'tvRegister'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_forget, "method 'onViewClicked'");
    otherLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "method 'onViewClicked'");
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
    HbLoginActivity target = this.target;
    // The target is cleared first, so a second unbind throws instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etId = null;
    target.etPwd = null;
    target.btnNext = null;
    target.main = null;
    target.tvBottom = null;
    target.tvRegister = null;

    // Removing each listener drops that listener's reference to the activity.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    otherLoginView.setOnClickListener(null);
    otherLoginView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
