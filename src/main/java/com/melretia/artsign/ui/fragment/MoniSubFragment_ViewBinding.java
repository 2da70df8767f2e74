/*
 * Binds the four MoniSubFragment views to their layout ids and clears them again on unbind.
 */
package com.melretia.artsign.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melretia.artsign.R;

public class MoniSubFragment_ViewBinding implements Unbinder {
  private MoniSubFragment target;

  @UiThread
  public MoniSubFragment_ViewBinding(MoniSubFragment target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.btnMusic = Utils.findRequiredViewAsType(source, R.id.btn_music, "field 'btnMusic'", ImageView.class);
    target.btnArtDance = Utils.findRequiredViewAsType(source, R.id.btn_art_dance, "field 'btnArtDance'", ImageView.class);
    target.btnInterDance = Utils.findRequiredViewAsType(source, R.id.btn_inter_dance, "field 'btnInterDance'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoniSubFragment target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.btnMusic = null;
    target.btnArtDance = null;
    target.btnInterDance = null;
  }
}
