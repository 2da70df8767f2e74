/*
 * Attaches CommonListActivity's list, toolbar and bottom button fields to the views with those ids
 * under the given root, and unbind sets them back to null. A lookup throws if a view is missing or
 * of another type, so the layout must contain all three.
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

public class CommonListActivity_ViewBinding implements Unbinder {
  private CommonListActivity target;

  @UiThread
  public CommonListActivity_ViewBinding(CommonListActivity target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", CustomRecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolBarView.class);
    target.bottomBtn = Utils.findRequiredViewAsType(source, R.id.bottom_btn, "field 'bottomBtn'", CustomBottomButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonListActivity target = this.target;
    // target is nulled on the first call, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.toolbar = null;
    target.bottomBtn = null;
  }
}
