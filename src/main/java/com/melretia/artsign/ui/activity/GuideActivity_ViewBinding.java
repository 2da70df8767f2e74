/*
 * Connects GuideActivity's pager, button and dot container to the given source view. It sends
 * button clicks, debounced, to the no-argument onViewClicked. unbind nulls the three fields and
 * the button listener, and throws IllegalStateException if called twice.
 */
package com.melretia.artsign.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melretia.artsign.R;

public class GuideActivity_ViewBinding implements Unbinder {
    private GuideActivity target;

    private View btnView;

    @UiThread
    public GuideActivity_ViewBinding(final GuideActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type.
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
        target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
        btnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The activity method takes no view, so the clicked view is not passed on.
                target.onViewClicked();
            }
        });
        target.pointContainer = Utils.findRequiredViewAsType(source, R.id.point_container, "field 'pointContainer'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GuideActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind fail fast.
        this.target = null;

        target.mViewpager = null;
        target.btn = null;
        target.pointContainer = null;

        // Only the button had a listener, so it is the only one detached.
        btnView.setOnClickListener(null);
        btnView = null;
    }
}
