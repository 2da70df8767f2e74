/*
 * Binds InputActivity to its layout. The constructor assigns etSingName and tvTitle, and connects
 * both the back and the action views to onViewClicked(View). It passes the clicked view along, so
 * the switch on its id tells the two apart. Clicks are debounced. unbind nulls the fields and
 * listeners, and throws if called twice.
 */
package com.melretia.artsign.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melretia.artsign.R;
import com.melretia.artsign.ui.view.DeleteEditText;

public class InputActivity_ViewBinding implements Unbinder {
    private InputActivity target;

    private View backView;
    private View actionView;

    @UiThread
    public InputActivity_ViewBinding(final InputActivity target, View source) {
        this.target = target;

        View view;
        // Throws when the view is missing or is not a DeleteEditText, naming the field in the
        // message.
        target.etSingName = Utils.findRequiredViewAsType(source, R.id.et_sing, "field 'etSingName'", DeleteEditText.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed along so that view.getId() in onViewClicked can
                // select the back branch.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_action, "method 'onViewClicked'");
        actionView = view;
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
        // The local copy lets the binding drop its own reference first and still clear the
        // activity's fields.
        InputActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSingName = null;
        target.tvTitle = null;

        backView.setOnClickListener(null);
        backView = null;
        actionView.setOnClickListener(null);
        actionView = null;
    }
}
