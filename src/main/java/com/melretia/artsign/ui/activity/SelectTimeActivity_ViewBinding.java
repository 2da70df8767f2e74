/*
 * Connects SelectTimeActivity's annotated fields to the views found by id under the given root,
 * and routes clicks on the previous-day and next-day views to onViewClicked. The two clickable
 * views are kept in fields so unbind can remove their listeners. unbind nulls every view field and
 * may run only once.
 */
package com.melretia.artsign.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melretia.artsign.R;
import com.melretia.artsign.ui.view.CustomBottomButton;
import com.melretia.artsign.ui.view.CustomRecyclerView;
import com.melretia.artsign.ui.view.CustomToolBarView;
import com.melretia.artsign.ui.view.MySwipeRefreshView;

public class SelectTimeActivity_ViewBinding implements Unbinder {
  private SelectTimeActivity target;

  private View beforeDayView;

  private View afterDayView;

  @UiThread
  public SelectTimeActivity_ViewBinding(final SelectTimeActivity target, View source) {
    this.target = target;

    // The findRequired helpers throw when an id is missing, so a layout lacking any of these views
    // fails at bind time.
    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", CustomRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_before_day, "field 'tvBeforeDay' and method 'onViewClicked'");
    target.tvBeforeDay = Utils.castView(view, R.id.tv_before_day, "field 'tvBeforeDay'", TextView.class);
    beforeDayView = view;
    // The debouncing listener collapses rapid repeated taps, so a fast double tap does not step
    // two days at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCurrentDay = Utils.findRequiredViewAsType(source, R.id.tv_current_day, "field 'tvCurrentDay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_after_day, "field 'tvAfterDay' and method 'onViewClicked'");
    target.tvAfterDay = Utils.castView(view, R.id.tv_after_day, "field 'tvAfterDay'", TextView.class);
    afterDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolBarView.class);
    target.bottomBtn = Utils.findRequiredViewAsType(source, R.id.bottom_btn, "field 'bottomBtn'", CustomBottomButton.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", MySwipeRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectTimeActivity target = this.target;
    // A second unbind call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.tvBeforeDay = null;
    target.tvCurrentDay = null;
    target.tvAfterDay = null;
    target.toolbar = null;
    target.bottomBtn = null;
    target.swipe = null;

    // Clearing the listeners drops the handlers that refer to the activity through target.
    beforeDayView.setOnClickListener(null);
    beforeDayView = null;
    afterDayView.setOnClickListener(null);
    afterDayView = null;
  }
}
