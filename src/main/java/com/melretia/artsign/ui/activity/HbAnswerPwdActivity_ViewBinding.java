/*
 * Binds an HbAnswerPwdActivity to a source view. It finds the next button and the two
 * DeleteEditText fields by id and stores them in the activity's fields. Clicks on the next button
 * and on the back image both go to the activity's single onViewClicked. unbind undoes this once:
 * it clears those fields and detaches both listeners, and a second call throws
 * IllegalStateException because target is already null.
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
import com.melretia.artsign.ui.view.DeleteEditText;

public class HbAnswerPwdActivity_ViewBinding implements Unbinder {
    private HbAnswerPwdActivity target;

    private View btnNextView;

    /**
     * img_back is bound only for its click and has no field on the activity, so this reference is
     * the only handle unbind has to detach its listener.
     */
    private View imgBackView;

    @UiThread
    public HbAnswerPwdActivity_ViewBinding(final HbAnswerPwdActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the source view; the description string
        // names the field and the method in that error message.
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
        btnNextView = view;
        // The debouncing listener ignores further clicks until it re-enables itself on the main
        // thread, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etFatherName = Utils.findRequiredViewAsType(source, R.id.et_father_name, "field 'etFatherName'", DeleteEditText.class);
        target.etMotherName = Utils.findRequiredViewAsType(source, R.id.et_mother_name, "field 'etMotherName'", DeleteEditText.class);
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
        imgBackView = view;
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
        HbAnswerPwdActivity target = this.target;
        // This guard makes unbind single-use: target is nulled on the next line, so a repeat call
        // fails here before it touches fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnNext = null;
        target.etFatherName = null;
        target.etMotherName = null;

        btnNextView.setOnClickListener(null);
        btnNextView = null;
        imgBackView.setOnClickListener(null);
        imgBackView = null;
    }
}
