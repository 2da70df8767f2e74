/*
 * Connects MoniHomeActivity to its layout. Each annotated field is looked up by id in the source
 * view and cast to its type. The four stage buttons get click listeners that forward to
 * onViewClicked, and their views are kept so the listeners can be detached later. unbind clears
 * every field and listener and may run only once: a second call throws IllegalStateException
 * because target is already null.
 */
package com.melretia.artsign.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melretia.artsign.R;
import com.melretia.artsign.ui.view.CustomToolBarView;

public class MoniHomeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private MoniHomeActivity target;

  /**
   * Held only so unbind can remove this button's listener; the same goes for the next three
   * fields.
   */
  private View knowView;

  private View hkView;

  private View rcView;

  private View examView;

  @UiThread
  public MoniHomeActivity_ViewBinding(final MoniHomeActivity target, View source) {
    this.target = target;

    View view;
    // Fails if the layout lacks the id or the view has a different type; the quoted text names the
    // field in that error.
    target.imgKnow = Utils.findRequiredViewAsType(source, R.id.img_know, "field 'imgKnow'", ImageView.class);
    target.imgHouKao = Utils.findRequiredViewAsType(source, R.id.img_hk, "field 'imgHouKao'", ImageView.class);
    target.imgRuChang = Utils.findRequiredViewAsType(source, R.id.img_rc, "field 'imgRuChang'", ImageView.class);
    target.imgExam = Utils.findRequiredViewAsType(source, R.id.img_exam, "field 'imgExam'", ImageView.class);
    target.toolBarView = Utils.findRequiredViewAsType(source, R.id.toolBarView, "field 'toolBarView'", CustomToolBarView.class);
    target.tvKnowTitle = Utils.findRequiredViewAsType(source, R.id.tv_already_know, "field 'tvKnowTitle'", TextView.class);
    target.tvHkTitle = Utils.findRequiredViewAsType(source, R.id.tv_already_hk, "field 'tvHkTitle'", TextView.class);
    target.tvRcTitle = Utils.findRequiredViewAsType(source, R.id.tv_already_rc, "field 'tvRcTitle'", TextView.class);
    target.tvExamTitle = Utils.findRequiredViewAsType(source, R.id.tv_already_exam, "field 'tvExamTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnKnow, "method 'onViewClicked'");
    knowView = view;
    // DebouncingOnClickListener drops clicks that arrive again before the main loop resets it, so
    // a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnHouKao, "method 'onViewClicked'");
    hkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRuChang, "method 'onViewClicked'");
    rcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnExam, "method 'onViewClicked'");
    examView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clears target first so that the guard fires on any later call, then nulls the fields so the
    // activity stops holding views.
    MoniHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgKnow = null;
    target.imgHouKao = null;
    target.imgRuChang = null;
    target.imgExam = null;
    target.toolBarView = null;
    target.tvKnowTitle = null;
    target.tvHkTitle = null;
    target.tvRcTitle = null;
    target.tvExamTitle = null;

    // Listeners are removed before the references are dropped, so clicks can no longer reach a
    // released activity.
    knowView.setOnClickListener(null);
    knowView = null;
    hkView.setOnClickListener(null);
    hkView = null;
    rcView.setOnClickListener(null);
    rcView = null;
    examView.setOnClickListener(null);
    examView = null;
  }
}
