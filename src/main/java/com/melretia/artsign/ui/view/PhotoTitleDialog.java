package com.melretia.artsign.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melretia.artsign.R;
import com.melretia.artsign.utils.AppUtils;

import java.util.List;

/**
 * Tip shown before taking the candidate photo: a title, one row per requirement and a button
 * that closes it. The other photo tips (HoldIdPicDialog, LkzPicDialog) show one line of text instead.
 */
public class PhotoTitleDialog extends Dialog {
    private LinearLayout llItems;

    public PhotoTitleDialog(@NonNull Context context, int themeResId) {
        this(context, themeResId, "考生照片拍摄要求", null);
    }

    /**
     * The other photo tips: a title and one line of text in place of the rows.
     */
    protected PhotoTitleDialog(@NonNull Context context, int themeResId, String title, String content) {
        super(context, themeResId);
        setContentView(R.layout.dialog_pic_tip);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Same width as the app's other centred dialogs: 75.6% of the screen.
        lp.width = (int) (AppUtils.getScreenSize(context).x * 0.756);
        window.setAttributes(lp);
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        TextView tvContent = findViewById(R.id.tv_content);
        llItems = findViewById(R.id.ll_items);
        if (content == null) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setText(content);
            llItems.setVisibility(View.GONE);
        }
        findViewById(R.id.tv_know).setOnClickListener(v -> dismiss());
    }

    /**
     * Replaces the rows with the given views, in order.
     */
    public void setAdapter(List<View> views) {
        llItems.removeAllViews();
        for (View view : views) {
            llItems.addView(view);
        }
    }
}
