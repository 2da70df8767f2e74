/*
 * Binds btnBack and tvContent of AuditPayResultActivity from the inflated layout and clears them
 * on unbind. No click listener is set here, because the activity attaches btnBack's listener
 * itself in initViews. A second unbind throws IllegalStateException, since the first one clears
 * target.
 */
package com.melretia.artsign.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melretia.artsign.R;

public class AuditPayResultActivity_ViewBinding implements Unbinder {
  private AuditPayResultActivity target;

  @UiThread
  public AuditPayResultActivity_ViewBinding(AuditPayResultActivity target, View source) {
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", Button.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuditPayResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvContent = null;
  }
}
