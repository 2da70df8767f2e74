/*
 * Connects HbExamFragment's fields to views in the inflated layout and sends clicks on three views
 * to HbExamFragment.onClick. Each lookup is required, so a missing id or a view of the wrong type
 * fails during binding. unbind clears those fields and listeners, and throws if it is called a
 * second time.
 */
package com.melretia.artsign.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melretia.artsign.R;
import com.melretia.artsign.ui.view.TabStripView;

public class HbExamFragment_ViewBinding implements Unbinder {
  private HbExamFragment target;

  /**
   * Views given click listeners are kept so that unbind can remove those listeners.
   */
  private View closeView;
  private View allView;
  private View searchView;

  @UiThread
  public HbExamFragment_ViewBinding(HbExamFragment target, View source) {
    this.target = target;

    target.tabStrip = Utils.findRequiredViewAsType(source, R.id.tab_strip, "field 'tabStrip'", TabStripView.class);
    target.tvSearchName = Utils.findRequiredViewAsType(source, R.id.tv_search_name, "field 'tvSearchName'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onClick'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", RelativeLayout.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAllSchool = Utils.findRequiredViewAsType(source, R.id.tv_all_school, "field 'tvAllSchool'", TextView.class);
    // The All view is cast to LinearLayout here, unlike the RelativeLayout in ExamFragment's
    // binding, so the layout must declare it as a LinearLayout.
    view = Utils.findRequiredView(source, R.id.All, "field 'All' and method 'onClick'");
    target.All = Utils.castView(view, R.id.All, "field 'All'", LinearLayout.class);
    allView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_search has no field in the fragment, so it only gets a click listener.
    view = Utils.findRequiredView(source, R.id.rl_search, "method 'onClick'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HbExamFragment target = this.target;
    // Once target is null the bindings are already cleared, so a repeat call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabStrip = null;
    target.tvSearchName = null;
    target.imgClose = null;
    target.tvAllSchool = null;
    target.All = null;

    // Removing listeners drops their references to the fragment before the views are released.
    closeView.setOnClickListener(null);
    closeView = null;
    allView.setOnClickListener(null);
    allView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
