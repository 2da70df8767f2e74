/*
 * Looks up the list, toolbar, refresh view and bottom button of SportSelectDateActivity by id and
 * type, stores them on its fields, and unbind clears them. No click listeners are attached here.
 * The activity sets its own in initList and initParams, which therefore must run after binding.
 */
package com.melretia.artsign.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melretia.artsign.R;
import com.melretia.artsign.ui.view.CustomBottomButton;
import com.melretia.artsign.ui.view.CustomToolBarView;
import com.melretia.artsign.ui.view.MySwipeRefreshView;

public class SportSelectDateActivity_ViewBinding implements Unbinder {
    private SportSelectDateActivity target;

    @UiThread
    public SportSelectDateActivity_ViewBinding(SportSelectDateActivity target, View source) {
        this.target = target;

        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolBarView.class);
        // swipe has to be bound before initParams registers its refresh listener on it.
        target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", MySwipeRefreshView.class);
        target.bottomBtn = Utils.findRequiredViewAsType(source, R.id.bottomBtn, "field 'bottomBtn'", CustomBottomButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SportSelectDateActivity target = this.target;
        // this.target is cleared first, so a repeated unbind throws instead of quietly succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
        target.toolbar = null;
        target.swipe = null;
        target.bottomBtn = null;
    }
}
