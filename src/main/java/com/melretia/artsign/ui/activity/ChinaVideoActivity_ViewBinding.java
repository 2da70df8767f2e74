/*
 * Assigns the three view fields of ChinaVideoActivity from the layout by id, each required and
 * type-checked, and sets them to null on unbind.
 */
package com.melretia.artsign.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melretia.artsign.R;
import com.melretia.artsign.ui.view.video.ChinaVideoView;

public class ChinaVideoActivity_ViewBinding implements Unbinder {
  private ChinaVideoActivity target;

  @UiThread
  public ChinaVideoActivity_ViewBinding(ChinaVideoActivity target, View source) {
    this.target = target;

    target.llTop = Utils.findRequiredViewAsType(source, R.id.llTop, "field 'llTop'", LinearLayout.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    target.mChinaVideo = Utils.findRequiredViewAsType(source, R.id.mChinaVideo, "field 'mChinaVideo'", ChinaVideoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChinaVideoActivity target = this.target;
    // Unbinding twice throws, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTop = null;
    target.imgBack = null;
    target.mChinaVideo = null;
  }
}
