/*
 * Binds TabActivity's four view fields by looking up each id in the given source and casting the
 * view to the field's type. reset clears the same fields back to null.
 */
package com.melretia.artsign;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TabWidget;

import butterknife.ButterKnife;

import com.melretia.artsign.widget.StateLossFragmentTabHost;

// Generated code from Butter Knife. Do not modify!
public class TabActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.melretia.artsign.TabActivity target, Object source) {
    View view;
    // findRequiredView fails when an id is absent, so the layout set before inject must contain
    // all four ids. The quoted string names the field for that failure message.
    view = finder.findRequiredView(source, R.id.realtabcontent, "field 'mRealtabcontent'");
    target.mRealtabcontent = (FrameLayout) view;
    view = finder.findRequiredView(source, android.R.id.tabcontent, "field 'mTabcontent'");
    target.mTabcontent = (FrameLayout) view;
    view = finder.findRequiredView(source, android.R.id.tabs, "field 'mTabs'");
    target.mTabs = (TabWidget) view;
    view = finder.findRequiredView(source, android.R.id.tabhost, "field 'mTabhost'");
    target.mTabhost = (StateLossFragmentTabHost) view;
  }

  public static void reset(com.melretia.artsign.TabActivity target) {
    target.mRealtabcontent = null;
    target.mTabcontent = null;
    target.mTabs = null;
    target.mTabhost = null;
  }
}
