/*
 * Connects BaseUserInfoActivity's rvList field to the rv_list view found under the given root, and
 * clears it on unbind. The constructor has to run before the activity uses rvList, and each
 * binding may be unbound only once.
 */
package com.melretia.artsign.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melretia.artsign.R;

/**
 * Binds the list of BaseUserInfoActivity; the subclasses' bindings extend this one.
 */
public class BaseUserInfoActivity_ViewBinding implements Unbinder {
  private BaseUserInfoActivity target;

  @UiThread
  public BaseUserInfoActivity_ViewBinding(BaseUserInfoActivity target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseUserInfoActivity target = this.target;
    // target is set to null on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}
