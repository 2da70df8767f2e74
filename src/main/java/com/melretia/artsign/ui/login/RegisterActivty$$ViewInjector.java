/*
 * Wires the register screen's layout views into RegisterActivty's fields and sends clicks on three
 * of those views to its methods. inject must run after the activity's layout is inflated, because
 * each lookup searches the view hierarchy that is already in place. reset releases the view
 * references again.
 */
package com.melretia.artsign.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melretia.artsign.R;

public class RegisterActivty$$ViewInjector {
  /**
   * Each required lookup finds the view by id in source, casts it to the field's type and assigns
   * it on target. The description string names the field or method, so ButterKnife can report
   * which binding failed when a view is absent.
   */
  public static void inject(ButterKnife.Finder finder, final com.melretia.artsign.ui.login.RegisterActivty target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.error, "field 'mError'");
    target.mError = (TextView) view;
    view = finder.findRequiredView(source, R.id.msg, "field 'mMsg'");
    target.mMsg = (TextView) view;
    view = finder.findRequiredView(source, R.id.registerNum, "field 'mRegisterNum'");
    target.mRegisterNum = (EditText) view;
    view = finder.findRequiredView(source, R.id.getRegisterNum, "field 'mGetRegisterNum' and method 'getRegisterNum'");
    target.mGetRegisterNum = (TextView) view;
    // DebouncingOnClickListener debounces repeated taps, so a quick double tap starts one code
    // request rather than two.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.getRegisterNum();
        }
      });
    view = finder.findRequiredView(source, R.id.pwd, "field 'mPwd'");
    target.mPwd = (EditText) view;
    view = finder.findRequiredView(source, R.id.register, "field 'mRegister' and method 'registerOrReset'");
    target.mRegister = (Button) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.registerOrReset();
        }
      });
    // The back view is used only for its click handler and is stored in no field, so reset has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.back, "method 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.back();
        }
      });
  }

  /**
   * Nulls every injected field so the activity stops holding its views. The click listeners stay
   * attached to the views themselves.
   */
  public static void reset(com.melretia.artsign.ui.login.RegisterActivty target) {
    target.mTitle = null;
    target.mError = null;
    target.mMsg = null;
    target.mRegisterNum = null;
    target.mGetRegisterNum = null;
    target.mPwd = null;
    target.mRegister = null;
  }
}
