/*
 * Binds the loading dialog's ImageView for the GIF into mGifView, and nulls it on reset.
 */
package com.melretia.artsign.widget;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.melretia.artsign.R;

public class LoadingDialogFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.melretia.artsign.widget.LoadingDialogFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gif_view, "field 'mGifView'");
    target.mGifView = (ImageView) view;
  }

  public static void reset(com.melretia.artsign.widget.LoadingDialogFragment target) {
    target.mGifView = null;
  }
}
