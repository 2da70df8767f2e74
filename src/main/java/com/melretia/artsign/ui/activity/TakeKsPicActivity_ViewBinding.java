/*
 * Binds TakeKsPicActivity's views from a source view. It fills four fields by id, failing if any
 * is absent, and gives the capture, cancel, front-camera and permission buttons debouncing
 * listeners that all forward to onViewClicked. The button views are kept so unbind can detach
 * their listeners. unbind then nulls every bound field, and a second call throws.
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

import com.otaliastudios.cameraview.CameraView;
import com.melretia.artsign.R;

public class TakeKsPicActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; unbind uses null to detect a repeated call.
   */
  private TakeKsPicActivity target;

  /**
   * Held only so unbind can remove this button's click listener.
   */
  private View cameraButton;

  private View backButton;

  private View switchButton;

  private View permissionButton;

  @UiThread
  public TakeKsPicActivity_ViewBinding(final TakeKsPicActivity target, View source) {
    this.target = target;

    View view;
    target.cameraView = Utils.findRequiredViewAsType(source, R.id.camera_view, "field 'cameraView'", CameraView.class);
    target.imgKs = Utils.findRequiredViewAsType(source, R.id.img_ks, "field 'imgKs'", ImageView.class);
    target.imgId = Utils.findRequiredViewAsType(source, R.id.img_id, "field 'imgId'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The capture view is both a field and a click target, so one lookup serves the cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.camera, "field 'camera' and method 'onViewClicked'");
    target.camera = Utils.castView(view, R.id.camera, "field 'camera'", ImageView.class);
    cameraButton = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onViewClicked'");
    backButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.camera_front, "method 'onViewClicked'");
    switchButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.permission, "method 'onViewClicked'");
    permissionButton = view;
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
    // Copied to a local and the field nulled first, so a second unbind hits the exception.
    TakeKsPicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cameraView = null;
    target.imgKs = null;
    target.imgId = null;
    target.tvTitle = null;
    target.camera = null;

    cameraButton.setOnClickListener(null);
    cameraButton = null;
    backButton.setOnClickListener(null);
    backButton = null;
    switchButton.setOnClickListener(null);
    switchButton = null;
    permissionButton.setOnClickListener(null);
    permissionButton = null;
  }
}
