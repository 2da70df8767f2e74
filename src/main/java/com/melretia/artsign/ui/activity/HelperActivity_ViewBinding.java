/*
 * Binds HelperActivity's list and toolbar and routes clicks on the close view to onViewClicked.
 * The close view is kept only in backView so unbind can remove its listener. unbind nulls the
 * fields and throws if it is called a second time.
 */
package com.melretia.artsign.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melretia.artsign.R;
import com.melretia.artsign.ui.view.CustomToolBarView;

public class HelperActivity_ViewBinding implements Unbinder {
  private HelperActivity target;

  private View backView;

  @UiThread
  public HelperActivity_ViewBinding(final HelperActivity target, View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolBarView.class);
    // The close id is required, so a layout without it fails at construction rather than at the
    // first click.
    view = Utils.findRequiredView(source, R.id.close, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HelperActivity target = this.target;
    // Nulling target first marks the binding as cleared, so only the first unbind does any work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.toolbar = null;

    // Clearing the listener releases the reference to the activity held through the anonymous
    // listener.
    backView.setOnClickListener(null);
    backView = null;
  }
}
