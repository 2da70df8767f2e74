package com.melretia.artsign.ui.view;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Tip shown before taking the photo of the unified exam card (统考证); its button closes it.
 */
public class LkzPicDialog extends PhotoTitleDialog {

    public LkzPicDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId, "统考证拍摄要求", "请将统考证平放，四角完整入框，文字清晰、无遮挡、无反光。");
    }
}
