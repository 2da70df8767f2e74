package com.melretia.artsign.ui.view;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;

import com.melretia.artsign.R;

/**
 * Loading dialog: a spinner with a short text. A back press closes it unless
 * setCancelableState(false) was called; outside taps never do.
 */
public class MyDialog extends Dialog {

    public MyDialog(@NonNull Context context) {
        this(context, R.style.dialog_style_normal);
    }

    public MyDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_loading);
        setCanceledOnTouchOutside(false);
    }

    public void setCancelableState(boolean cancelable) {
        setCancelable(cancelable);
    }
}
