/*
 * Row with a check image and a title that toggles a checked flag when clicked, if the listener
 * allows it. The title comes from the first attribute of the SelectTxtView styleable, and the
 * image starts in the unchecked style.
 */
package com.melretia.artsign.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.melretia.artsign.R;

public class SelectTxtView extends LinearLayout {
    private ImageView imgTitle;
    private TextView tvTitle;
    private boolean isChecked = false;
    private String title;//自定义属性显示的内容

    public boolean getIsChecked() {
        return isChecked;
    }

    /**
     * Replaces this view's click listener. Each click first asks canChangeStyle; if that returns
     * false, the state and image stay the same and checkClick is not called. Otherwise the click
     * flips isChecked, swaps the image background, and reports the new state.
     */
    public void setCheckClickListener(BottomBtnView.ICheckClickListener onClickListener) {
        this.setOnClickListener(v -> {
            if (!onClickListener.canChangeStyle()) {
                return;
            }
            if (!isChecked) {
                //从未选中变为选中状态
                imgTitle.setBackgroundResource(R.drawable.selected_btn_style);
                isChecked = true;
            } else {
                //从选中变为未选中状态
                imgTitle.setBackgroundResource(R.drawable.select_btn_style);
                isChecked = false;
            }
            onClickListener.checkClick(isChecked);
        });
    }

    public SelectTxtView(Context context) {
        this(context, null);
    }

    public SelectTxtView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public SelectTxtView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.select_text_layout, this);
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.SelectTxtView);
        // Index 0 reads the first attribute declared in the styleable. An attribute that is not
        // set yields null, which is replaced with "" below.
        title = mTypedArray.getString(0);
        mTypedArray.recycle();
        tvTitle = findViewById(R.id.tv_title);
        imgTitle = findViewById(R.id.img_check);
        if (title == null) {
            title = "";
        }
        tvTitle.setText(title);
        imgTitle.setBackgroundResource(R.drawable.select_btn_style);
    }

    /**
     * Changes only the displayed text; the title field keeps the attribute value.
     */
    public void setSelectTitle(String title) {
        tvTitle.setText(title);
    }
}
