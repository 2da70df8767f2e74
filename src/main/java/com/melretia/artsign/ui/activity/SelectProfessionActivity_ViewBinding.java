/*
 * Points SelectProfessionActivity's list and toolbar fields at views found by id in source, and
 * throws if either is missing or of the wrong type. unbind nulls both fields and may run only
 * once: the first call clears target, so a second call throws.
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

public class SelectProfessionActivity_ViewBinding implements Unbinder {
  private SelectProfessionActivity target;

  @UiThread
  public SelectProfessionActivity_ViewBinding(SelectProfessionActivity target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", CustomRecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolBarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectProfessionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw.
    this.target = null;

    target.rvList = null;
    target.toolbar = null;
  }
}
