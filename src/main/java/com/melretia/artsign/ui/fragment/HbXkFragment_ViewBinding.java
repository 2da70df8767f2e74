/*
 * Connects HbXkFragment's two view fields to the views with ids rv_list and swipe in an inflated
 * layout, and clears them again on unbind.
 */
package com.melretia.artsign.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melretia.artsign.R;
import com.melretia.artsign.ui.view.CustomRecyclerView;
import com.melretia.artsign.ui.view.MySwipeRefreshView;

public class HbXkFragment_ViewBinding implements Unbinder {
  private HbXkFragment target;

  @UiThread
  public HbXkFragment_ViewBinding(HbXkFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the expected class, and the
    // message names the field.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", CustomRecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", MySwipeRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HbXkFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.swipe = null;
  }
}
