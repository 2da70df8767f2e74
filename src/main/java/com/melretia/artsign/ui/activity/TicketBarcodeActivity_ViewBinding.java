/*
 * Binds TicketBarcodeActivity's list, swipe-refresh and toolbar fields by id, failing if any is
 * absent. It sets no click listeners, so unbind only nulls those fields and the target, and a
 * second unbind throws.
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

public class TicketBarcodeActivity_ViewBinding implements Unbinder {
  private TicketBarcodeActivity target;

  @UiThread
  public TicketBarcodeActivity_ViewBinding(TicketBarcodeActivity target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", CustomRecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", MySwipeRefreshView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolBarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketBarcodeActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.swipe = null;
    target.toolbar = null;
  }
}
