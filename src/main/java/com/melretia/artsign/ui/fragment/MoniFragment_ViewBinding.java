/*
 * Binds MoniFragment's tab strip field to the tab_strip view and clears it on unbind.
 */
package com.melretia.artsign.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melretia.artsign.R;
import com.melretia.artsign.ui.view.TabStripView;

public class MoniFragment_ViewBinding implements Unbinder {
  private MoniFragment target;

  @UiThread
  public MoniFragment_ViewBinding(MoniFragment target, View source) {
    this.target = target;

    target.tabStrip = Utils.findRequiredViewAsType(source, R.id.tab_strip, "field 'tabStrip'", TabStripView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoniFragment target = this.target;
    // A second unbind throws, as the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabStrip = null;
  }
}
