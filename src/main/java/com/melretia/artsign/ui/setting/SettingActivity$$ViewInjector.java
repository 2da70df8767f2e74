/*
 * Binds the views of SettingActivity's layout to its fields and wires their clicks. inject looks
 * up each required view by id in source through the finder, casts it to the field's widget type
 * and stores it on target. It then attaches click listeners that forward to target's back and
 * click methods. reset nulls every bound field, so it belongs after the views are no longer used.
 */
package com.melretia.artsign.ui.setting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melretia.artsign.R;

public class SettingActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.melretia.artsign.ui.setting.SettingActivity target, Object source) {
    View view;
    // The text names the field and methods that need this view, for the error raised when the id
    // is missing from the layout.
    view = finder.findRequiredView(source, R.id.back, "field 'mBack', method 'back', and method 'click'");
    target.mBack = (android.widget.FrameLayout) view;
    // A back click runs back() first and then click(p0) with the clicked view, in that order.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.back();
          target.click(p0);
        }
      });
    // Views with no click handler are only found, cast and stored.
    target.mArtId = (android.widget.TextView) finder.findRequiredView(source, R.id.art_id, "field 'mArtId'");
    view = finder.findRequiredView(source, R.id.id_wrapper, "field 'mIdWrapper'");
    target.mIdWrapper = (android.widget.LinearLayout) view;
    // This and the next two listeners pass the clicked view to click, which tells the rows apart
    // by id.
    view = finder.findRequiredView(source, R.id.pwd_wrapper, "field 'mPwdWrapper' and method 'click'");
    target.mPwdWrapper = (android.widget.LinearLayout) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.click(p0);
        }
      });
    target.mPushCheck = (com.sevenheaven.iosswitch.ShSwitchView) finder.findRequiredView(source, R.id.push_check, "field 'mPushCheck'");
    view = finder.findRequiredView(source, R.id.push_wrapper, "field 'mPushWrapper'");
    target.mPushWrapper = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.store_wrapper, "field 'mStoreWrapper' and method 'click'");
    target.mStoreWrapper = (android.widget.LinearLayout) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.switch_wrapper, "field 'mSwitchWrapper' and method 'click'");
    target.mSwitchWrapper = (android.widget.LinearLayout) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.click(p0);
        }
      });
  }

  public static void reset(com.melretia.artsign.ui.setting.SettingActivity target) {
    target.mBack = null;
    target.mArtId = null;
    target.mIdWrapper = null;
    target.mPwdWrapper = null;
    target.mPushCheck = null;
    target.mPushWrapper = null;
    target.mStoreWrapper = null;
    target.mSwitchWrapper = null;
  }
}
