/*
 * Binds the phone-entry screen's views into RegisterPhoneActivty's fields and wires up their
 * clicks. inject runs once the layout is set: it looks up each id in source, casts the view to the
 * field's declared type and attaches listeners that call the activity's handlers. reset clears
 * those fields so the activity no longer holds the views.
 */
package com.melretia.artsign.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melretia.artsign.R;

public class RegisterPhoneActivty$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.melretia.artsign.ui.login.RegisterPhoneActivty target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is missing from source, so
    // every id used here must exist in the layout.
    view = finder.findRequiredView(source, R.id.error, "field 'mError'");
    target.mError = (TextView) view;
    view = finder.findRequiredView(source, R.id.phone_num, "field 'mPhoneNum'");
    target.mPhoneNum = (EditText) view;
    view = finder.findRequiredView(source, R.id.getRegisterNum, "field 'mGetRegisterNum' and method 'getRegisterNum'");
    target.mGetRegisterNum = (Button) view;
    // The debouncing listener ignores clicks that arrive while an earlier one is still being
    // handled, so a quick double tap does not run getRegisterNum twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.getRegisterNum();
        }
      });
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = (TextView) view;
    // Both licence links pass the clicked view to the same click method, which tells them apart by
    // id.
    view = finder.findRequiredView(source, R.id.licence1, "field 'mLicence1' and method 'click'");
    target.mLicence1 = (TextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.licence2, "field 'mLicence2' and method 'click'");
    target.mLicence2 = (TextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.licence, "field 'mLicence'");
    target.mLicence = (LinearLayout) view;
    // The back view has a click binding but no field, which is why reset has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.back, "method 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.back();
        }
      });
  }

  public static void reset(com.melretia.artsign.ui.login.RegisterPhoneActivty target) {
    target.mError = null;
    target.mPhoneNum = null;
    target.mGetRegisterNum = null;
    target.mTitle = null;
    target.mLicence1 = null;
    target.mLicence2 = null;
    target.mLicence = null;
  }
}
