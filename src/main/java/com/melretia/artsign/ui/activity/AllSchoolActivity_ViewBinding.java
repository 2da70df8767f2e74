/*
 * Connects AllSchoolActivity's view fields and its onViewClicked handler to the inflated layout,
 * and later disconnects them. The constructor looks up each required id in source and casts it to
 * the field's type. For btnKnow, btnBack and btnOpenMiniApp it adds a debouncing listener that
 * forwards to target.onViewClicked, and keeps those three views so unbind can remove the
 * listeners. unbind clears target first, so it works once and a second call throws
 * IllegalStateException.
 */
package com.melretia.artsign.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melretia.artsign.R;
import com.melretia.artsign.ui.view.WxNumView;

public class AllSchoolActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then acts as the already-unbound marker.
   */
  private AllSchoolActivity target;

  /**
   * Each of these three views is kept only so unbind can detach its listener; btnBack and
   * btnOpenMiniApp have no field in the activity.
   */
  private View viewBtnKnow;

  private View viewBtnBack;

  private View viewBtnOpenMiniApp;

  @UiThread
  public AllSchoolActivity_ViewBinding(final AllSchoolActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description names the field in the error raised when the id is missing from
    // source or its view is not of the given class.
    target.wxNumView = Utils.findRequiredViewAsType(source, R.id.wxNumView, "field 'wxNumView'", WxNumView.class);
    target.tvServiceInfo = Utils.findRequiredViewAsType(source, R.id.tvServiceInfo, "field 'tvServiceInfo'", TextView.class);
    // btnKnow serves as both a field and a click target, so one lookup is followed by a cast
    // instead of a second search.
    view = Utils.findRequiredView(source, R.id.btnKnow, "field 'btnKnow' and method 'onViewClicked'");
    target.btnKnow = Utils.castView(view, R.id.btnKnow, "field 'btnKnow'", Button.class);
    viewBtnKnow = view;
    // The debouncing listener filters rapid repeated clicks before doClick forwards the view to
    // the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.llKnow = Utils.findRequiredViewAsType(source, R.id.llKnow, "field 'llKnow'", LinearLayout.class);
    target.rlMiniApp = Utils.findRequiredViewAsType(source, R.id.rlMiniApp, "field 'rlMiniApp'", RelativeLayout.class);
    // There is no field for btnBack, so it is looked up without a cast and used only for its
    // listener.
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onViewClicked'");
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnOpenMiniApp, "method 'onViewClicked'");
    viewBtnOpenMiniApp = view;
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
    AllSchoolActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are cleared so it no longer holds views after unbinding.
    target.wxNumView = null;
    target.tvServiceInfo = null;
    target.btnKnow = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.llKnow = null;
    target.rlMiniApp = null;

    // Each anonymous listener holds target, so the listeners are detached as well as the stored
    // views being dropped.
    viewBtnKnow.setOnClickListener(null);
    viewBtnKnow = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewBtnOpenMiniApp.setOnClickListener(null);
    viewBtnOpenMiniApp = null;
  }
}
