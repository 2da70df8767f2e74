/*
 * Connects ExamFragment's fields to views in the inflated layout and sends clicks on four views to
 * ExamFragment.onClick. Each lookup is required, so a missing id or a view of the wrong type fails
 * during binding rather than later. unbind reverses the same assignments and listeners, and can
 * run only once for each binding.
 */
package com.melretia.artsign.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melretia.artsign.R;
import com.melretia.artsign.ui.view.CustomRecyclerView;
import com.melretia.artsign.ui.view.MySwipeRefreshView;

public class ExamFragment_ViewBinding implements Unbinder {
  private ExamFragment target;

  /**
   * Views that received click listeners are kept here so that unbind can remove those listeners.
   */
  private View allView;
  private View closeView;
  private View refreshView;
  private View searchView;

  @UiThread
  public ExamFragment_ViewBinding(ExamFragment target, View source) {
    this.target = target;

    // The All view serves as both a field and a click target, so it is looked up once, cast for
    // the field, and given a listener.
    View view = Utils.findRequiredView(source, R.id.All, "field 'All' and method 'onClick'");
    target.All = Utils.castView(view, R.id.All, "field 'All'", RelativeLayout.class);
    allView = view;
    // DebouncingOnClickListener drops clicks that come in while an earlier one is still being
    // handled, so a double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", RelativeLayout.class);
    target.imgSearch = Utils.findRequiredViewAsType(source, R.id.img_search, "field 'imgSearch'", ImageView.class);
    target.tvSearchName = Utils.findRequiredViewAsType(source, R.id.tv_search_name, "field 'tvSearchName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onClick'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", RelativeLayout.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAllSchool = Utils.findRequiredViewAsType(source, R.id.tv_all_school, "field 'tvAllSchool'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", CustomRecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", MySwipeRefreshView.class);
    // iv_ui and rl_search have no fields in ExamFragment, so they only get click listeners.
    view = Utils.findRequiredView(source, R.id.iv_ui, "method 'onClick'");
    refreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    ExamFragment target = this.target;
    // A second unbind throws rather than silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so any later unbind call hits the check
    // above.
    this.target = null;

    target.All = null;
    target.headerView = null;
    target.imgSearch = null;
    target.tvSearchName = null;
    target.imgClose = null;
    target.tvAllSchool = null;
    target.rvList = null;
    target.swipe = null;

    // Clearing the listeners drops the references they hold to the fragment.
    allView.setOnClickListener(null);
    allView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    refreshView.setOnClickListener(null);
    refreshView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
