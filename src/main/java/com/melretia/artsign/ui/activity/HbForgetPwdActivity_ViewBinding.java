/*
 * Binds HbForgetPwdActivity's phone text, ID edit text, next and answer buttons and root layout
 * from a source view. Clicks on next, answer and the back image all go to the activity's single
 * onViewClicked, which tells them apart by view id. Each click passes through a debouncing
 * listener. The three clicked views are kept in fields so unbind can detach their listeners.
 * unbind also clears the five activity fields and refuses to run twice.
 */
package com.melretia.artsign.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melretia.artsign.R;
import com.melretia.artsign.ui.view.DeleteEditText;

public class HbForgetPwdActivity_ViewBinding implements Unbinder {
    private HbForgetPwdActivity target;

    private View btnNextView;

    private View btnAnswerView;

    /**
     * img_back has no activity field, so this is the only reference used to detach its listener.
     */
    private View imgBackView;

    @UiThread
    public HbForgetPwdActivity_ViewBinding(final HbForgetPwdActivity target, View source) {
        this.target = target;

        View view;
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        // The layout id et_id_card fills the field etId, and the lookup also checks that the view
        // is a DeleteEditText.
        target.etId = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etId'", DeleteEditText.class);
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
        btnNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_answer, "field 'btnAnswer' and method 'onViewClicked'");
        target.btnAnswer = Utils.castView(view, R.id.btn_answer, "field 'btnAnswer'", Button.class);
        btnAnswerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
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
        HbForgetPwdActivity target = this.target;
        // target is nulled next, so this check turns a second unbind into an
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPhone = null;
        target.etId = null;
        target.btnNext = null;
        target.main = null;
        target.btnAnswer = null;

        btnNextView.setOnClickListener(null);
        btnNextView = null;
        btnAnswerView.setOnClickListener(null);
        btnAnswerView = null;
        imgBackView.setOnClickListener(null);
        imgBackView = null;
    }
}
