/*
 * Assigns ChinaRecordActivity's six view fields by id and routes clicks on the front-camera image
 * to onViewClicked. The end button gets its click listener in the activity's own code instead.
 * unbind clears the fields and that single listener, and throws if called a second time.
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

public class ChinaRecordActivity_ViewBinding implements Unbinder {
  private ChinaRecordActivity target;

  private View imgCameraFrontView;

  @UiThread
  public ChinaRecordActivity_ViewBinding(final ChinaRecordActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has the wrong
    // type.
    target.cameraView = Utils.findRequiredViewAsType(source, R.id.camera, "field 'cameraView'", CameraView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.btnEnd = Utils.findRequiredViewAsType(source, R.id.btn_end, "field 'btnEnd'", ImageView.class);
    target.tvCameraType = Utils.findRequiredViewAsType(source, R.id.tv_camera_type, "field 'tvCameraType'", TextView.class);
    // One lookup serves both the imgCameraFront field and its click listener.
    view = Utils.findRequiredView(source, R.id.img_camera_front, "field 'imgCameraFront' and method 'onViewClicked'");
    target.imgCameraFront = Utils.castView(view, R.id.img_camera_front, "field 'imgCameraFront'", ImageView.class);
    // Kept so unbind can remove the listener after the target is cleared.
    imgCameraFrontView = view;
    // The debouncing listener filters out rapid repeat taps before they reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tvTimer'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChinaRecordActivity target = this.target;
    // Rejects a second unbind rather than clearing an already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cameraView = null;
    target.tvTime = null;
    target.btnEnd = null;
    target.tvCameraType = null;
    target.imgCameraFront = null;
    target.tvTimer = null;

    // Detaches the listener so the view no longer calls into the activity.
    imgCameraFrontView.setOnClickListener(null);
    imgCameraFrontView = null;
  }
}
