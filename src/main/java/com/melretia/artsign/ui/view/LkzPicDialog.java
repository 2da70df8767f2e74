package com.melretia.artsign.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melretia.artsign.R;
import com.melretia.artsign.utils.AppUtils;

/**
 * Tip shown before taking the photo of the unified exam card (统考证); its button closes it.
 */
public class LkzPicDialog extends Dialog {

    public LkzPicDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_pic_tip);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (AppUtils.getScreenSize(context).x * 0.756);
        window.setAttributes(lp);
        ((TextView) findViewById(R.id.tv_title)).setText("统考证拍摄要求");
        ((TextView) findViewById(R.id.tv_content)).setText("请将统考证平放，四角完整入框，文字清晰、无遮挡、无反光。");
        findViewById(R.id.ll_items).setVisibility(View.GONE);
        findViewById(R.id.tv_know).setOnClickListener(v -> dismiss());
    }
}
