/*
 * Assigns each view field of ChinaUploadActivity from the inflated layout by resource id, and
 * clears them again on unbind. Utils.findRequiredViewAsType throws when a view is missing or has
 * another type, so the layout must contain all eight ids with the declared types.
 */
package com.melretia.artsign.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melretia.artsign.R;
import com.melretia.artsign.ui.view.CustomBottomButton;
import com.melretia.artsign.ui.view.CustomToolBarView;

public class ChinaUploadActivity_ViewBinding implements Unbinder {
  private ChinaUploadActivity target;

  /**
   * Keeps the activity in target so unbind can later reach the same fields.
   */
  @UiThread
  public ChinaUploadActivity_ViewBinding(ChinaUploadActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", CustomToolBarView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.mRvList, "field 'mRvList'", RecyclerView.class);
    target.mBottomBtn = Utils.findRequiredViewAsType(source, R.id.mBottomBtn, "field 'mBottomBtn'", CustomBottomButton.class);
    target.btnStart = Utils.findRequiredViewAsType(source, R.id.btnStart, "field 'btnStart'", Button.class);
    target.tvImgTitle = Utils.findRequiredViewAsType(source, R.id.tvImgTitle, "field 'tvImgTitle'", TextView.class);
    target.tvMajorName = Utils.findRequiredViewAsType(source, R.id.tvMajorName, "field 'tvMajorName'", TextView.class);
    target.tvErrorTitle = Utils.findRequiredViewAsType(source, R.id.tvErrorTitle, "field 'tvErrorTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChinaUploadActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind fails at once.
    this.target = null;

    target.mToolbar = null;
    target.tvTitle = null;
    target.mRvList = null;
    target.mBottomBtn = null;
    target.btnStart = null;
    target.tvImgTitle = null;
    target.tvMajorName = null;
    target.tvErrorTitle = null;
  }
}
