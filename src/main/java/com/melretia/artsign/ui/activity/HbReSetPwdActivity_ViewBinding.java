package com.melretia.artsign.ui.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melretia.artsign.R;
import com.melretia.artsign.ui.view.DeleteEditText;

/**
 * Connects HbReSetPwdActivity's bound fields and click handler to the views found under a source
 * view. The constructor finds and casts the two password fields, the Next button and the three
 * answer fields, and routes clicks on btn_next and close to onViewClicked through debouncing
 * listeners. unbind nulls every field, removes both listeners and throws if called a second time.
 */
public class HbReSetPwdActivity_ViewBinding implements Unbinder {
  private HbReSetPwdActivity target;

  private View btnNextView;

  /**
   * Holds the close view, kept only so unbind can remove its listener.
   */
  private View backView;

  @UiThread
  public HbReSetPwdActivity_ViewBinding(final HbReSetPwdActivity target, View source) {
    this.target = target;

    View view;
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", DeleteEditText.class);
    target.etPwd1 = Utils.findRequiredViewAsType(source, R.id.et_pwd1, "field 'etPwd1'", DeleteEditText.class);
    // btn_next is both a field and a click target, so the same view is cast for the field and also
    // given a listener.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The three answer fields are required. A missing id or a wrong view type throws with the
    // field name in the message.
    target.etFatherName = Utils.findRequiredViewAsType(source, R.id.et_father_name, "field 'etFatherName'", DeleteEditText.class);
    target.etMotherName = Utils.findRequiredViewAsType(source, R.id.et_mother_name, "field 'etMotherName'", DeleteEditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_Email, "field 'etEmail'", DeleteEditText.class);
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
    HbReSetPwdActivity target = this.target;
    // Clearing target first makes a repeated unbind fail here instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPwd = null;
    target.etPwd1 = null;
    target.btnNext = null;
    target.etFatherName = null;
    target.etMotherName = null;
    target.etEmail = null;

    // Removing each listener drops that listener's reference to the activity.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
