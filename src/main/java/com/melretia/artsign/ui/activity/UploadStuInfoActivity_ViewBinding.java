/*
 * Binds the toolbar, bottom button and list of the student information screen into the activity's
 * fields by resource ID on construction; unbind nulls them and throws if called a second time.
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

public class UploadStuInfoActivity_ViewBinding implements Unbinder {
  private UploadStuInfoActivity target;

  @UiThread
  public UploadStuInfoActivity_ViewBinding(UploadStuInfoActivity target, View source) {
    this.target = target;

    // Each required lookup throws when the ID is missing or the view is of another class, so a
    // broken layout fails here instead of later in initViews.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolBarView.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", CustomBottomButton.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", CustomRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadStuInfoActivity target = this.target;
    // Clearing target first makes a repeated unbind throw rather than run again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.btnNext = null;
    target.rvList = null;
  }
}
