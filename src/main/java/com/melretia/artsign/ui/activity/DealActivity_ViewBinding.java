/*
 * Connects DealActivity's four view fields to the views with matching ids in a source view, and
 * sets them back to null on unbind. findRequiredViewAsType fails when an id is missing or its view
 * has another type, so the layout must contain all four views.
 */
package com.melretia.artsign.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melretia.artsign.R;
import com.melretia.artsign.ui.view.CustomRecyclerView;
import com.melretia.artsign.ui.view.CustomToolBarView;
import com.melretia.artsign.ui.view.MySwipeRefreshView;
import com.melretia.artsign.ui.view.TabStripView;

public class DealActivity_ViewBinding implements Unbinder {
  private DealActivity target;

  @UiThread
  public DealActivity_ViewBinding(DealActivity target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", CustomRecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", MySwipeRefreshView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolBarView.class);
    target.tabStrip = Utils.findRequiredViewAsType(source, R.id.tab_strip, "field 'tabStrip'", TabStripView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DealActivity target = this.target;
    // A second unbind call throws, because the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.swipe = null;
    target.toolbar = null;
    target.tabStrip = null;
  }
}
