/*
 * Fills HbSosPhoneActivity's view fields from a layout root and routes clicks on the next button
 * to its onViewClicked. The constructor looks up each view by id and fails if one is absent or has
 * the wrong type. It keeps the next button so that unbind can later remove its listener. unbind
 * may run only once.
 */
package com.melretia.artsign.ui.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melretia.artsign.R;
import com.melretia.artsign.ui.view.CustomToolBarView;
import com.melretia.artsign.ui.view.DeleteEditText;
import com.melretia.artsign.ui.view.SosRadioView;

public class HbSosPhoneActivity_ViewBinding implements Unbinder {
  private HbSosPhoneActivity target;

  private View btnNextView;

  @UiThread
  public HbSosPhoneActivity_ViewBinding(final HbSosPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", DeleteEditText.class);
    target.mRadioView = Utils.findRequiredViewAsType(source, R.id.m_radio_view, "field 'mRadioView'", SosRadioView.class);
    target.etSosPhone = Utils.findRequiredViewAsType(source, R.id.et_sos_phone, "field 'etSosPhone'", DeleteEditText.class);
    // The next button is both a field and a click target, so it is looked up once, then cast into
    // the field and kept in btnNextView.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    // DebouncingOnClickListener ignores repeat clicks delivered in quick succession, so one burst
    // of taps does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolBarView.class);
    target.etSchoolName = Utils.findRequiredViewAsType(source, R.id.et_school_name, "field 'etSchoolName'", DeleteEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HbSosPhoneActivity target = this.target;
    // target doubles as the bound flag: it is nulled first, so a second unbind throws instead of
    // clearing views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.mRadioView = null;
    target.etSosPhone = null;
    target.btnNext = null;
    target.toolbar = null;
    target.etSchoolName = null;

    // Removing the listener drops the button's reference to the activity held through the
    // anonymous listener.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
