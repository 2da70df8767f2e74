/*
 * Connects the activity's three annotated view fields to views in the inflated layout and later
 * clears them. The constructor looks up each id in source and casts it, failing if a view is
 * missing or of another type. unbind nulls the fields and refuses a second call.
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

public class BanZouActivity_ViewBinding implements Unbinder {
  private BanZouActivity target;

  @UiThread
  public BanZouActivity_ViewBinding(BanZouActivity target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", CustomRecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolBarView.class);
    target.bottomBtn = Utils.findRequiredViewAsType(source, R.id.bottom_btn, "field 'bottomBtn'", CustomBottomButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BanZouActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the check above and throw.
    this.target = null;

    target.rvList = null;
    target.toolbar = null;
    target.bottomBtn = null;
  }
}
