/*
 * Weakens vertical flings by scaling the y velocity before RecyclerView starts the fling;
 * horizontal velocity passes through unchanged.
 */
package com.melretia.artsign.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class CustomRecyclerView extends RecyclerView {
    private double scale = 0.5;

    public CustomRecyclerView(Context context) {
        super(context);
    }

    public CustomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setFlingScale(double fraction) {//减缓滑动速度 控制最佳
        scale = fraction;
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        // The compound assignment truncates back to int, so with the default 0.5 a velocity of
        // 4001 becomes 2000.
        velocityY *= scale;
        return super.fling(velocityX, velocityY);
    }
}
