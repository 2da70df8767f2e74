/*
 * Fills the phone field, next button and radio view of SosPhoneActivity from the inflated layout,
 * and routes next-button clicks to onViewClicked. unbind undoes both. The button is looked up
 * once, and that one view serves as the typed field, the stored reference and the listener's host.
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
import com.melretia.artsign.ui.view.SosRadioView;

public class SosPhoneActivity_ViewBinding implements Unbinder {
    private SosPhoneActivity target;
    /**
     * Kept only so that unbind can remove the listener attached in the constructor.
     */
    private View nextButton;

    @UiThread
    public SosPhoneActivity_ViewBinding(final SosPhoneActivity target, View source) {
        this.target = target;

        View view;
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", DeleteEditText.class);
        // Found as a plain View first, because the same view also gets the click listener below.
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
        // castView throws with a message naming the field if the view is not a Button.
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
        nextButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passes the clicked view along, so onViewClicked can switch on its id.
                target.onViewClicked(v);
            }
        });
        target.mRadioView = Utils.findRequiredViewAsType(source, R.id.mRadioView, "field 'mRadioView'", SosRadioView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SosPhoneActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPhone = null;
        target.btnNext = null;
        target.mRadioView = null;

        // Removing the listener stops later clicks from calling into the released activity.
        nextButton.setOnClickListener(null);
        nextButton = null;
    }
}
