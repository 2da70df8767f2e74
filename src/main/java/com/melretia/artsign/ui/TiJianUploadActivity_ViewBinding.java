/*
 * Butter Knife binding for TiJianUploadActivity. The constructor looks up the title text, list,
 * bottom bar and toolbar in the given root view and stores them in the activity's fields, and
 * unbind clears them again.
 */
package com.melretia.artsign.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melretia.artsign.R;
import com.melretia.artsign.ui.view.CustomBottomButton;
import com.melretia.artsign.ui.view.CustomToolBarView;

public class TiJianUploadActivity_ViewBinding implements Unbinder {
    private TiJianUploadActivity target;

    @UiThread
    public TiJianUploadActivity_ViewBinding(TiJianUploadActivity target, View source) {
        this.target = target;
        // Each lookup fails with the quoted field description if the id is missing or the view has
        // a different type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.mRvList = Utils.findRequiredViewAsType(source, R.id.mRvList, "field 'mRvList'", RecyclerView.class);
        target.mBottomBar = Utils.findRequiredViewAsType(source, R.id.mBottomBar, "field 'mBottomBar'", CustomBottomButton.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", CustomToolBarView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        TiJianUploadActivity target = this.target;
        // Clearing this.target first means a second unbind call throws above instead of running
        // twice.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvTitle = null;
        target.mRvList = null;
        target.mBottomBar = null;
        target.mToolbar = null;
    }
}
