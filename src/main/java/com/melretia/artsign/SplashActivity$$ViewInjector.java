/*
 * Binds SplashActivity's layout views to its fields by resource id and wires both buttons to its
 * click method, and reset clears those fields again.
 */
package com.melretia.artsign;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melretia.artsign.widget.SplashVideoView;

public class SplashActivity$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final com.melretia.artsign.SplashActivity target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is missing, and the text names
    // the field for that failure message.
    view = finder.findRequiredView(source, R.id.videoView, "field 'mVideoView'");
    target.mVideoView = (com.melretia.artsign.widget.SplashVideoView) view;
    view = finder.findRequiredView(source, R.id.buttonLeft, "field 'mButtonLeft' and method 'click'");
    target.mButtonLeft = (android.widget.Button) view;
    // The debouncing listener means a rapid double tap calls click once instead of twice.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.click(p0);
        }
      });
    // Both buttons share one click method, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.buttonRight, "field 'mButtonRight' and method 'click'");
    target.mButtonRight = (android.widget.Button) view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.container, "field 'mContainer'");
    target.mContainer = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.button_wrapper, "field 'mButtonWrapper'");
    target.mButtonWrapper = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ad_banner, "field 'mAdBanner'");
    target.mAdBanner = (android.widget.LinearLayout) view;
  }

  /**
   * Nulls every bound field so the activity no longer holds these views.
   */
  public static void reset(com.melretia.artsign.SplashActivity target) {
    target.mVideoView = null;
    target.mButtonLeft = null;
    target.mButtonRight = null;
    target.mContainer = null;
    target.mButtonWrapper = null;
    target.mAdBanner = null;
  }
}
