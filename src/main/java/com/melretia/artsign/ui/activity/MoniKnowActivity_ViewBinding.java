/*
 * ButterKnife binding for MoniKnowActivity: the constructor looks up the three views in the
 * inflated layout and assigns them to the activity's fields, and unbind clears them again.
 */
package com.melretia.artsign.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melretia.artsign.R;
import com.melretia.artsign.ui.view.BottomBtnView;

public class MoniKnowActivity_ViewBinding implements Unbinder {
  private MoniKnowActivity target;

  @UiThread
  public MoniKnowActivity_ViewBinding(MoniKnowActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type, so a layout change fails at bind
    // time.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btnNext, "field 'btnNext'", BottomBtnView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoniKnowActivity target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.btnNext = null;
  }
}
