/*
 * Binds HkPage5Activity to its layout. The constructor looks up the submit view and gives it a
 * debouncing click listener that calls onViewClicked. unbind removes that listener and drops both
 * references.
 */
package com.melretia.artsign.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melretia.artsign.R;

public class HkPage5Activity_ViewBinding implements Unbinder {
    private HkPage5Activity target;

    /**
     * The view is kept so that unbind can detach its listener.
     */
    private View submitView;

    @UiThread
    public HkPage5Activity_ViewBinding(final HkPage5Activity target, View source) {
        this.target = target;

        View view;
        // The text is used in the exception raised when the view with this id is missing.
        view = Utils.findRequiredView(source, R.id.submit, "method 'onViewClicked'");
        submitView = view;
        // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so one
        // tap makes one addTestLog call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        submitView.setOnClickListener(null);
        submitView = null;
    }
}
