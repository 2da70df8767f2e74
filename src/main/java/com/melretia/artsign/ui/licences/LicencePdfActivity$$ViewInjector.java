/*
 * Binds a LicencePdfActivity's views. inject finds the back button, PDF view and loading overlay
 * by id in the source, stores them in the activity's fields and sends debounced back-button clicks
 * to back(). reset sets those three fields to null.
 */
package com.melretia.artsign.ui.licences;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.barteksc.pdfviewer.PDFView;
import com.melretia.artsign.R;

public class LicencePdfActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.melretia.artsign.ui.licences.LicencePdfActivity target, Object source) {
    View view;
    // When no view has this id, findRequiredView throws, and the message includes this text naming
    // the field and method that needed the view.
    view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'back'");
    target.mBack = (FrameLayout) view;
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.back();
        }
      });
    view = finder.findRequiredView(source, R.id.pdfView, "field 'mPdfView'");
    target.mPdfView = (PDFView) view;
    view = finder.findRequiredView(source, R.id.loading_wapper, "field 'mLoadingWapper'");
    target.mLoadingWapper = (FrameLayout) view;
  }

  public static void reset(com.melretia.artsign.ui.licences.LicencePdfActivity target) {
    target.mBack = null;
    target.mPdfView = null;
    target.mLoadingWapper = null;
  }
}
