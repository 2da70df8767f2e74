/*
 * Binds the login screen's views. inject finds each required view by id in the source, casts it
 * into the matching LoginActivty field and attaches debounced click listeners. back goes to
 * back(), the login button to login(), and both the register and forgotten-password links to
 * click(View). reset nulls the same seven fields.
 */
package com.melretia.artsign.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melretia.artsign.R;

public class LoginActivty$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.melretia.artsign.ui.login.LoginActivty target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'back'");
    target.mBack = (FrameLayout) view;
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.back();
        }
      });
    view = finder.findRequiredView(source, R.id.error, "field 'mError'");
    target.mError = (TextView) view;
    view = finder.findRequiredView(source, R.id.registerNum, "field 'mRegisterNum'");
    target.mRegisterNum = (EditText) view;
    view = finder.findRequiredView(source, R.id.pwd, "field 'mPwd'");
    target.mPwd = (EditText) view;
    // Each cast must match the layout's widget type; a view of any other type makes the cast throw
    // ClassCastException.
    view = finder.findRequiredView(source, R.id.login, "field 'mLogin' and method 'login'");
    target.mLogin = (Button) view;
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.login();
        }
      });
    // The clicked view is passed on so that click can branch on its id when choosing the TEMPLATE
    // value.
    view = finder.findRequiredView(source, R.id.register, "field 'mRegister' and method 'click'");
    target.mRegister = (FrameLayout) view;
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.forget_password, "field 'mForgetPassword' and method 'click'");
    target.mForgetPassword = (FrameLayout) view;
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.click(p0);
        }
      });
  }

  /**
   * Clears every field inject set, so the activity holds no references to the views afterwards.
   */
  public static void reset(com.melretia.artsign.ui.login.LoginActivty target) {
    target.mBack = null;
    target.mError = null;
    target.mRegisterNum = null;
    target.mPwd = null;
    target.mLogin = null;
    target.mRegister = null;
    target.mForgetPassword = null;
  }
}
