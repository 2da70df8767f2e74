/*
 * Binds the password-change screen's views into ModifyPwdActivity's fields and wires up their
 * clicks. inject looks up each required id in source and casts it to the field's type, and reset
 * clears the fields afterwards.
 */
package com.melretia.artsign.ui.setting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melretia.artsign.R;

public class ModifyPwdActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.melretia.artsign.ui.setting.ModifyPwdActivity target, Object source) {
    View view;
    // The back view is bound to both back and click, so one tap calls both handlers in that order,
    // and each of them finishes the activity.
    view = finder.findRequiredView(source, R.id.back, "field 'mBack', method 'back', and method 'click'");
    target.mBack = (FrameLayout) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.back();
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.error, "field 'mError'");
    target.mError = (TextView) view;
    view = finder.findRequiredView(source, R.id.org_pwd, "field 'mOrgPwd'");
    target.mOrgPwd = (EditText) view;
    view = finder.findRequiredView(source, R.id.new_pwd, "field 'mNewPwd'");
    target.mNewPwd = (EditText) view;
    view = finder.findRequiredView(source, R.id.new_secend_pwd, "field 'mNewSecendPwd'");
    target.mNewSecendPwd = (EditText) view;
    // The confirm button is stored as a field, whose selected state modifyPwd changes, and it also
    // triggers modifyPwd.
    view = finder.findRequiredView(source, R.id.confirm_button, "field 'mConfirmButton' and method 'modifyPwd'");
    target.mConfirmButton = (Button) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.modifyPwd();
        }
      });
  }

  /**
   * Only the fields are cleared; the click listeners stay on the views.
   */
  public static void reset(com.melretia.artsign.ui.setting.ModifyPwdActivity target) {
    target.mBack = null;
    target.mError = null;
    target.mOrgPwd = null;
    target.mNewPwd = null;
    target.mNewSecendPwd = null;
    target.mConfirmButton = null;
  }
}
