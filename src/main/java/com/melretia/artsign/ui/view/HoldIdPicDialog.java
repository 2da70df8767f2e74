package com.melretia.artsign.ui.view;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Tip shown before taking the photo of the candidate holding the ID card; its button closes it.
 */
public class HoldIdPicDialog extends PhotoTitleDialog {

    public HoldIdPicDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId, "手持身份证拍摄要求", "请手持身份证正面置于胸前，露出完整五官，身份证文字清晰可见、无遮挡、无反光。");
    }
}
