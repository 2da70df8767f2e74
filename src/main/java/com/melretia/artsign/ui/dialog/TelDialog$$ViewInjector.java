/*
 * Binds the title, describe and yes TextViews of a TelDialog layout into its fields and sends taps
 * on the describe and yes views to TelDialog.click; reset nulls the three fields. Here the
 * describe view is clickable because it holds the phone number.
 */
package com.melretia.artsign.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melretia.artsign.R;

public class TelDialog$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.melretia.artsign.ui.dialog.TelDialog target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_action_title, "field 'mEditActionTitle'");
    target.mEditActionTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.edit_action_describe, "field 'mEditActionDescribe' and method 'click'");
    target.mEditActionDescribe = (TextView) view;
    // A debounced listener on the number view sends the tap to click, which then places the call.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.edit_action_yes, "field 'mEditActionYes' and method 'click'");
    target.mEditActionYes = (TextView) view;
    // The yes view uses the same listener type, and click tells it apart from the number view by
    // id.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.click(p0);
        }
      });
  }

  public static void reset(com.melretia.artsign.ui.dialog.TelDialog target) {
    target.mEditActionTitle = null;
    target.mEditActionDescribe = null;
    target.mEditActionYes = null;
  }
}
