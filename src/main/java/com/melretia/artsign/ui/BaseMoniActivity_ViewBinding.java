/*
 * ButterKnife binding for BaseMoniActivity. The constructor looks up each annotated view in the
 * source view and assigns it to the target's fields, and unbind sets those fields back to null.
 * findRequiredViewAsType fails with an error naming the field when an id is missing or has the
 * wrong type.
 */
package com.melretia.artsign.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melretia.artsign.R;
import com.melretia.artsign.ui.view.BottomBtnView;

public class BaseMoniActivity_ViewBinding implements Unbinder {
    private BaseMoniActivity target;

    @UiThread
    public BaseMoniActivity_ViewBinding(BaseMoniActivity target, View source) {
        this.target = target;

        // The ids here must match the R.id values in BaseMoniActivity's BindView annotations.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
        target.bottomBtn = Utils.findRequiredViewAsType(source, R.id.bottom_btn, "field 'bottomBtn'", BottomBtnView.class);
        target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseMoniActivity target = this.target;
        // A second unbind throws, because the first one has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvContent = null;
        target.llContainer = null;
        target.bottomBtn = null;
        target.tvHeader = null;
    }
}
