/*
 * Binds ExamTicketActivity's toolbar, rvList and swipe fields to views found by id under a source
 * view, and unbind clears them again. Construction must come before any use of those fields, and
 * unbind may run only once, since a second call throws.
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

public class ExamTicketActivity_ViewBinding implements Unbinder {
  private ExamTicketActivity target;

  @UiThread
  public ExamTicketActivity_ViewBinding(ExamTicketActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view has a
    // different type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolBarView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", CustomRecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", MySwipeRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamTicketActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeat call fails the null check above.
    this.target = null;

    target.toolbar = null;
    target.rvList = null;
    target.swipe = null;
  }
}
