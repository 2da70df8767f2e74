/*
 * Assigns XiFenActivity's list, toolbar and bottom button from the given root, failing through
 * Utils if any view is missing or has the wrong type. unbind clears the three fields once, and a
 * second call throws.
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

public class XiFenActivity_ViewBinding implements Unbinder {
  private XiFenActivity target;

  @UiThread
  public XiFenActivity_ViewBinding(XiFenActivity target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", CustomRecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolBarView.class);
    target.bottomBtn = Utils.findRequiredViewAsType(source, R.id.bottom_btn, "field 'bottomBtn'", CustomBottomButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XiFenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes the check above fire on a repeat call.
    this.target = null;

    target.rvList = null;
    target.toolbar = null;
    target.bottomBtn = null;
  }
}
