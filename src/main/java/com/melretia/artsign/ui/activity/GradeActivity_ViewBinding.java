/*
 * Wires GradeActivity's close button to onViewClicked through a DebouncingOnClickListener. No
 * fields are bound, so unbind only clears target and that listener, and throws
 * IllegalStateException on a second call.
 */
package com.melretia.artsign.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melretia.artsign.R;

public class GradeActivity_ViewBinding implements Unbinder {
    private GradeActivity target;

    private View closeView;

    @UiThread
    public GradeActivity_ViewBinding(final GradeActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the layout passed as source lacks btn_close.
        view = Utils.findRequiredView(source, R.id.btn_close, "method 'onViewClicked'");
        closeView = view;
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
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind fail fast.
        this.target = null;

        closeView.setOnClickListener(null);
        closeView = null;
    }
}
