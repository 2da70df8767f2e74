/*
 * Binds the list, toolbar and bottom button of SingLevalActivity by id at construction, and unbind
 * sets them to null. Each lookup both finds and casts the view, so a wrong view type in the layout
 * fails here and not later in the activity.
 */
package com.melretia.artsign.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melretia.artsign.R;
import com.melretia.artsign.ui.view.CustomBottomButton;
import com.melretia.artsign.ui.view.CustomRecyclerView;
import com.melretia.artsign.ui.view.CustomToolBarView;

public class SingLevalActivity_ViewBinding implements Unbinder {
    private SingLevalActivity target;

    @UiThread
    public SingLevalActivity_ViewBinding(SingLevalActivity target, View source) {
        this.target = target;

        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", CustomRecyclerView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolBarView.class);
        target.bottomBtn = Utils.findRequiredViewAsType(source, R.id.bottomBtn, "field 'bottomBtn'", CustomBottomButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SingLevalActivity target = this.target;
        // A cleared binding throws on a second unbind instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
        target.toolbar = null;
        target.bottomBtn = null;
    }
}
