/*
 * Puts the RecyclerView and toolbar of a SettingActivity layout into the activity's fields and
 * routes quit-button clicks to its onViewClicked method. unbind reverses both steps. The
 * constructor runs on the UI thread after the layout is inflated, and each required lookup throws
 * if its id is missing from source. unbind may be called only once.
 */
package com.melretia.artsign.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melretia.artsign.R;
import com.melretia.artsign.ui.view.CustomToolBarView;

public class SettingActivity_ViewBinding implements Unbinder {
    private SettingActivity target;
    /**
     * Kept so that unbind can detach the click listener, because the quit button has no field on
     * the activity.
     */
    private View quitButton;

    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolBarView.class);
        view = Utils.findRequiredView(source, R.id.btn_quit, "method 'onViewClicked'");
        quitButton = view;
        // The debouncing listener ignores rapid repeat taps before forwarding one click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingActivity target = this.target;
        // The target reference is nulled on the first call, so a second unbind throws instead of
        // clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
        target.toolbar = null;

        quitButton.setOnClickListener(null);
        quitButton = null;
    }
}
