/*
 * Connects DanceNameActivity's text field and title view to their ids under the given root, and
 * routes clicks on the cancel and confirm views to onViewClicked. It keeps both clickable views so
 * that unbind can remove their listeners as well as clear the fields. A lookup throws if a view is
 * missing or of the wrong type.
 */
package com.melretia.artsign.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melretia.artsign.R;
import com.melretia.artsign.ui.view.DeleteEditText;

public class DanceNameActivity_ViewBinding implements Unbinder {
  private DanceNameActivity target;

  private View viewCancel;

  private View viewConfirm;

  @UiThread
  public DanceNameActivity_ViewBinding(final DanceNameActivity target, View source) {
    this.target = target;

    View view;
    target.etSingName = Utils.findRequiredViewAsType(source, R.id.et_sing_name, "field 'etSingName'", DeleteEditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    viewCancel = view;
    // DebouncingOnClickListener ignores a second click that arrives right after the first, so a
    // quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_btn, "method 'onViewClicked'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DanceNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call throw.
    this.target = null;

    target.etSingName = null;
    target.tvTitle = null;

    // Removing the listeners drops their references to the activity along with the stored views.
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
