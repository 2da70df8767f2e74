/*
 * Wires BindInfoActivity's annotated fields and its next-button click handler to the inflated
 * layout, and undoes both on unbind. Each id is looked up in source and cast to the field's type,
 * failing when the view is missing or of another type. The next button is also kept in
 * btnNextView, so unbind can still detach its listener after the activity's field is nulled.
 */
package com.melretia.artsign.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melretia.artsign.R;
import com.melretia.artsign.ui.view.DeleteEditText;

public class BindInfoActivity_ViewBinding implements Unbinder {
  private BindInfoActivity target;

  private View btnNextView;

  @UiThread
  public BindInfoActivity_ViewBinding(final BindInfoActivity target, View source) {
    this.target = target;

    View view;
    target.etExamId = Utils.findRequiredViewAsType(source, R.id.et_examId, "field 'etExamId'", DeleteEditText.class);
    target.etId = Utils.findRequiredViewAsType(source, R.id.et_id, "field 'etId'", DeleteEditText.class);
    // One lookup serves both the field and the click binding, and the description names both uses
    // so a missing view reports everything that depends on it.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    // DebouncingOnClickListener drops a second click that arrives in quick succession, so a fast
    // double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvKh = Utils.findRequiredViewAsType(source, R.id.tv_kh, "field 'tvKh'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
    target.llClose = Utils.findRequiredViewAsType(source, R.id.ll_close, "field 'llClose'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etExamId = null;
    target.etId = null;
    target.btnNext = null;
    target.main = null;
    target.tvTitle = null;
    target.tvKh = null;
    target.tvId = null;
    target.imgClose = null;
    target.llClose = null;

    // Removing the listener releases the anonymous handler's captured reference to the activity.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
