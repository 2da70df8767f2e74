/*
 * Binds HbBindInfoActivity's four CustomInputView fields, its toolbar and its bind button from a
 * source view. Bind-button clicks go to onViewClicked through a debouncing listener. Only the
 * button gets a listener here; the activity sets the input fields' click handlers itself. unbind
 * clears every bound field and the listener once, and throws if it is called a second time.
 */
package com.melretia.artsign.ui.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melretia.artsign.R;
import com.melretia.artsign.ui.view.CustomInputView;
import com.melretia.artsign.ui.view.CustomToolBarView;

public class HbBindInfoActivity_ViewBinding implements Unbinder {
    private HbBindInfoActivity target;

    /**
     * Held only so unbind can remove the click listener it installed on the button.
     */
    private View btnNextView;

    @UiThread
    public HbBindInfoActivity_ViewBinding(final HbBindInfoActivity target, View source) {
        this.target = target;

        View view;
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", CustomInputView.class);
        target.etId = Utils.findRequiredViewAsType(source, R.id.et_id, "field 'etId'", CustomInputView.class);
        target.etKsh = Utils.findRequiredViewAsType(source, R.id.et_ksh, "field 'etKsh'", CustomInputView.class);
        target.etSos = Utils.findRequiredViewAsType(source, R.id.et_sos, "field 'etSos'", CustomInputView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", CustomToolBarView.class);
        // The layout id is btn_bind while the field is btnNext; the description names both, so a
        // missing view reports the field and the method.
        view = Utils.findRequiredView(source, R.id.btn_bind, "field 'btnNext' and method 'onViewClicked'");
        target.btnNext = Utils.castView(view, R.id.btn_bind, "field 'btnNext'", Button.class);
        btnNextView = view;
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
        HbBindInfoActivity target = this.target;
        // target is nulled right after this check, so a second unbind fails here rather than
        // clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etName = null;
        target.etId = null;
        target.etKsh = null;
        target.etSos = null;
        target.mToolbar = null;
        target.btnNext = null;

        btnNextView.setOnClickListener(null);
        btnNextView = null;
    }
}
