/*
 * A non-cancelable dialog with a title, a content text and either one acknowledge button or a
 * left/right pair, sized to about three quarters of the screen width. setTxt picks the mode: a
 * null right label gives one button with HTML-rendered content, otherwise two buttons with plain
 * content. The left or single button reports true to the StateCallback, the right button reports
 * false, and each then dismisses the dialog. The callback is read at click time, so
 * setRightListener works whether it is called before or after setTxt.
 */
package com.melretia.artsign.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melretia.artsign.R;
import com.melretia.artsign.ui.callback.StateCallback;
import com.melretia.artsign.utils.AppUtils;

public class EnrollDialog extends Dialog {

    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvCancel;
    private TextView tvNext;
    private TextView tvKnow;
    private LinearLayout llBottom;

    public StateCallback mListener;


    public EnrollDialog(Context context) {
        this(context, R.style.mDialog);
    }

    public EnrollDialog(@NonNull Context context, int style) {
        super(context, style);
        setContentView(R.layout.item_enroll_dialog);
        // The back key and outside touches do not close the dialog; only a button does.
        setCancelable(false);
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // E.g. a screen 1080 pixels wide gives a dialog of 816 pixels (816.48 truncated).
        lp.width = (int) (AppUtils.getScreenSize(context).x * 0.756);
        dialogWindow.setAttributes(lp);
        initView();

    }

    private void initView() {
        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);
        tvCancel = findViewById(R.id.tv_cancel);
        tvNext = findViewById(R.id.tv_next);
        tvKnow = findViewById(R.id.tv_know);
        llBottom = findViewById(R.id.ll_bottom);
    }

    public void setContentGravity(int gravity) {
        tvContent.setGravity(gravity);
    }

    public void setRightListener(StateCallback l) {
        this.mListener = l;
    }

    /**
     * leftBtnStr labels tvCancel in both modes, and also tvKnow in the one-button mode.
     */
    public void setTxt(String title, String content, String leftBtnStr, String rightBtnStr) {
        tvTitle.setText(title);
        tvCancel.setText(leftBtnStr);
        if (rightBtnStr == null) {
            // Only the one-button mode parses content as HTML.
            tvContent.setText(Html.fromHtml(content));
            initOneButtonState();
            tvKnow.setText(leftBtnStr);
        } else {
            tvContent.setText(content);
            tvNext.setText(rightBtnStr);
            initTwoButtonState();
        }

    }

    private void initTwoButtonState() {
        llBottom.setVisibility(View.VISIBLE);
        tvKnow.setVisibility(View.GONE);
        tvCancel.setOnClickListener(view -> {
            if (mListener != null) {
                mListener.onStateChanged(true);
            }
            dismiss();
        });
        tvNext.setOnClickListener(view -> {
                    if (mListener != null) {
                        mListener.onStateChanged(false);
                    }
                    dismiss();
                }
        );
    }

    private void initOneButtonState() {
        llBottom.setVisibility(View.GONE);
        tvKnow.setVisibility(View.VISIBLE);
        tvKnow.setOnClickListener(view -> {
            if (mListener != null) {
                mListener.onStateChanged(true);
            }
            dismiss();
        });
    }
}
