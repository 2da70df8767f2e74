/*
 * Binds TestActvity's views and click handlers to its inflated layout. inject looks up each
 * required view by resource id and stores the first three in the target's fields. It attaches a
 * DebouncingOnClickListener to ten of the views, and each listener forwards to target.click, which
 * branches on the view id. reset clears only the three stored fields and leaves the listeners on
 * the views.
 */
package com.melretia.artsign.test;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melretia.artsign.R;

public class TestActvity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.melretia.artsign.test.TestActvity target, Object source) {
    View view;
    // Butter Knife's findRequiredView throws when the id is not in the layout. The quoted
    // description names the field and method that needed the view, so the failure message points
    // at them.
    view = finder.findRequiredView(source, R.id.button, "field 'mButton' and method 'click'");
    target.mButton = (Button) view;
    // The listener is debounced, so a rapid second tap is dropped until the main thread re-enables
    // clicks. The tapped View is passed through, which lets click tell the sources apart by id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(android.view.View p0) {
          target.click(p0);
        }
      });
    // textView is only stored and gets no listener, because click has no case for its id.
    view = finder.findRequiredView(source, R.id.textView, "field 'mTextView'");
    target.mTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.button2, "field 'mButton2' and method 'click'");
    target.mButton2 = (Button) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(android.view.View p0) {
          target.click(p0);
        }
      });
    // From here on the views are not kept in fields; only a listener is attached, so view is
    // reused as a scratch variable.
    view = finder.findRequiredView(source, R.id.button3, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(android.view.View p0) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.button4, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(android.view.View p0) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.button5, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(android.view.View p0) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.button6, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(android.view.View p0) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.pdf, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(android.view.View p0) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.down, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(android.view.View p0) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.webView, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(android.view.View p0) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.save, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(android.view.View p0) {
          target.click(p0);
        }
      });
  }

  /**
   * Nulling the fields drops the activity's references to these views. The listeners set in inject
   * are not removed.
   */
  public static void reset(com.melretia.artsign.test.TestActvity target) {
    target.mButton = null;
    target.mTextView = null;
    target.mButton2 = null;
  }
}
