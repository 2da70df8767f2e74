package com.melretia.artsign.ui.view.bottomBar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.melretia.artsign.R;

/**
 * One tab of BottomBarLayout: icon, text and a red dot for unread news. The icon and text come
 * from android:src and android:text in the layout; the icon should be a selector on
 * state_selected, since the bar marks the current tab with setSelected.
 */
public class BottomBarItem extends LinearLayout {
    private static final int[] ATTRS = {android.R.attr.src, android.R.attr.text};

    private ImageView imgIcon;
    private TextView tvText;
    private View viewDot;

    public BottomBarItem(Context context) {
        this(context, null);
    }

    public BottomBarItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.item_bottom_bar, this, true);
        imgIcon = findViewById(R.id.img_icon);
        tvText = findViewById(R.id.tv_text);
        viewDot = findViewById(R.id.view_dot);
        // The indexes follow ATTRS, which must stay in ascending attribute order.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, ATTRS);
        int icon = typedArray.getResourceId(0, 0);
        CharSequence text = typedArray.getText(1);
        typedArray.recycle();
        if (icon != 0) {
            imgIcon.setImageResource(icon);
        }
        tvText.setText(text);
        setSelected(false);
    }

    public void setBottomTxt(String txt) {
        tvText.setText(txt);
    }

    @Override
    public void setSelected(boolean selected) {
        // Also passes the state on to the icon, so a selector icon follows it.
        super.setSelected(selected);
        if (tvText == null) {
            return;
        }
        tvText.setTextColor(Color.parseColor(selected ? "#FF2F80ED" : "#FF999999"));
    }

    public void showNotify() {
        viewDot.setVisibility(VISIBLE);
    }

    public void hideNotify() {
        viewDot.setVisibility(GONE);
    }
}
