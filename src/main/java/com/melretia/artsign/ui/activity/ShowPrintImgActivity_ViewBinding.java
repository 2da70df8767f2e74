/*
 * Looks up the image and toolbar views of ShowPrintImgActivity by id and assigns them to its
 * fields, and unbind clears them again. Any missing id makes the constructor throw.
 */
package com.melretia.artsign.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melretia.artsign.R;
import com.melretia.artsign.ui.view.CustomToolBarView;

public class ShowPrintImgActivity_ViewBinding implements Unbinder {
    private ShowPrintImgActivity target;

    @UiThread
    public ShowPrintImgActivity_ViewBinding(ShowPrintImgActivity target, View source) {
        this.target = target;

        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CustomToolBarView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShowPrintImgActivity target = this.target;
        // Guards against a repeated unbind: the target is dropped first, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img = null;
        target.toolbar = null;
    }
}
