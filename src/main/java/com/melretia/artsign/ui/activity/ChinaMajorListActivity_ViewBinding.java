/*
 * Assigns ChinaMajorListActivity's three view fields by id. It registers no click listeners,
 * because the activity attaches its own list and button listeners in code. unbind nulls the fields
 * and refuses a second call.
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

public class ChinaMajorListActivity_ViewBinding implements Unbinder {
  private ChinaMajorListActivity target;

  @UiThread
  public ChinaMajorListActivity_ViewBinding(ChinaMajorListActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not the expected custom type.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", CustomRecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolBarView.class);
    target.bottomBtn = Utils.findRequiredViewAsType(source, R.id.bottomBtn, "field 'bottomBtn'", CustomBottomButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChinaMajorListActivity target = this.target;
    // Guards against a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.toolbar = null;
    target.bottomBtn = null;
  }
}
