/*
 * Binds the four views of the ticket selection screen (toolbar, list, swipe refresh and bottom
 * button) into the activity's package-visible fields by resource ID when constructed, and unbind
 * nulls those same fields so the activity no longer holds the views.
 */
package com.melretia.artsign.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melretia.artsign.R;
import com.melretia.artsign.ui.view.CustomBottomButton;
import com.melretia.artsign.ui.view.CustomRecyclerView;
import com.melretia.artsign.ui.view.CustomToolBarView;
import com.melretia.artsign.ui.view.MySwipeRefreshView;

public class TicketSelectActivity_ViewBinding implements Unbinder {
  private TicketSelectActivity target;

  @UiThread
  public TicketSelectActivity_ViewBinding(TicketSelectActivity target, View source) {
    this.target = target;

    // Each lookup throws if the ID is absent from the layout or the view is not of the requested
    // class, so a layout missing any of these four views fails at bind time rather than with a
    // later null field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolBarView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", CustomRecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", MySwipeRefreshView.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", CustomBottomButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketSelectActivity target = this.target;
    // The target is nulled just below, so a second unbind call lands here and throws instead of
    // silently clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvList = null;
    target.swipe = null;
    target.btnNext = null;
  }
}
