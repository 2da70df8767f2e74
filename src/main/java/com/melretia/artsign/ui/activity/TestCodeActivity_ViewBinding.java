/*
 * Binds TestCodeActivity's views from a source view: it fills five fields by id and gives the
 * send, back and no-code buttons debouncing listeners that forward to onViewClicked. The button
 * views are kept so unbind can detach their listeners. unbind also nulls every bound field and
 * throws if called a second time.
 */
package com.melretia.artsign.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melretia.artsign.R;
import com.melretia.artsign.ui.view.DeleteEditText;

public class TestCodeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; null marks the bindings as cleared.
   */
  private TestCodeActivity target;

  /**
   * Kept only so unbind can remove its listener.
   */
  private View sendButton;

  private View backButton;

  private View noCodeButton;

  @UiThread
  public TestCodeActivity_ViewBinding(final TestCodeActivity target, View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", DeleteEditText.class);
    target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", RelativeLayout.class);
    // tv_send is both a field and a click target, so one lookup feeds the cast and the listener.
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    sendButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The progress field is a plain View, so no cast is needed.
    target.progress = Utils.findRequiredView(source, R.id.progress, "field 'progress'");
    view = Utils.findRequiredView(source, R.id.to_finish, "method 'onViewClicked'");
    backButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no_code, "method 'onViewClicked'");
    noCodeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TestCodeActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.etCode = null;
    target.main = null;
    target.tvSend = null;
    target.progress = null;

    sendButton.setOnClickListener(null);
    sendButton = null;
    backButton.setOnClickListener(null);
    backButton = null;
    noCodeButton.setOnClickListener(null);
    noCodeButton = null;
  }
}
