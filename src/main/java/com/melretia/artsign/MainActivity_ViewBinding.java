/*
 * Butter Knife binding that finds MainActivity's annotated views in a source view, stores them in
 * its fields and routes search_bg clicks to onViewClicked. unbind clears those fields and the
 * click listener. The required-view lookups fail when an id is missing or has the wrong type, so
 * each layout MainActivity inflates must contain all five ids.
 */
package com.melretia.artsign;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melretia.artsign.ui.view.MyNoViewPager;
import com.melretia.artsign.ui.view.bottomBar.BottomBarItem;
import com.melretia.artsign.ui.view.bottomBar.BottomBarLayout;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View searchBgView;

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.bbl = Utils.findRequiredViewAsType(source, R.id.bbl, "field 'bbl'", BottomBarLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", MyNoViewPager.class);
    view = Utils.findRequiredView(source, R.id.search_bg, "field 'searchBg' and method 'onViewClicked'");
    target.searchBg = view;
    searchBgView = view;
    // DebouncingOnClickListener drops clicks that arrive too close together.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.bottomSecond = Utils.findRequiredViewAsType(source, R.id.bottom_second, "field 'bottomSecond'", BottomBarItem.class);
    target.bottomFirst = Utils.findRequiredViewAsType(source, R.id.bottom_first, "field 'bottomFirst'", BottomBarItem.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bbl = null;
    target.mViewPager = null;
    target.searchBg = null;
    target.bottomSecond = null;
    target.bottomFirst = null;

    // Removing the listener stops the view from holding the activity.
    searchBgView.setOnClickListener(null);
    searchBgView = null;
  }
}
