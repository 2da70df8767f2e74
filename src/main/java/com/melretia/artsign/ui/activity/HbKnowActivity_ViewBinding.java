/*
 * Binds HbKnowActivity's check image, next button and WebView from a source view. Clicks on the
 * next button and on the ll_check row go to the activity's onViewClicked through debouncing
 * listeners. The two clicked views are held so unbind can detach their listeners. unbind also
 * clears the three activity fields and throws if it is called again.
 */
package com.melretia.artsign.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melretia.artsign.R;

public class HbKnowActivity_ViewBinding implements Unbinder {
    private HbKnowActivity target;

    private View btnNextView;

    /**
     * ll_check is bound only for clicks and has no activity field, so this is its only reference.
     */
    private View llCheckView;

    @UiThread
    public HbKnowActivity_ViewBinding(final HbKnowActivity target, View source) {
        this.target = target;

        View view;
        target.imgCheck = Utils.findRequiredViewAsType(source, R.id.img_check, "field 'imgCheck'", ImageView.class);
        // The description names both the field and the method, so a missing btn_next reports what
        // needed it.
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
        btnNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        view = Utils.findRequiredView(source, R.id.ll_check, "method 'onViewClicked'");
        llCheckView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HbKnowActivity target = this.target;
        // target is nulled on the next line, so this check makes unbind single-use.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgCheck = null;
        target.btnNext = null;
        target.webView = null;

        btnNextView.setOnClickListener(null);
        btnNextView = null;
        llCheckView.setOnClickListener(null);
        llCheckView = null;
    }
}
