/*
 * Slows vertical scrolling by passing only a fraction of each requested scroll distance to
 * LinearLayoutManager; setSpeedRatio sets that fraction.
 */
package com.melretia.artsign.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class CustomLinearManager extends LinearLayoutManager {
    private double speedRatio = 0.82;

    public CustomLinearManager(Context context) {
        super(context);
    }

    public CustomLinearManager(Context context, @RecyclerView.Orientation int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public CustomLinearManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setSpeedRatio(double fraction) {//减缓滑动速度 控制最佳
        speedRatio = fraction;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Example with ratio 0.82: a dy of 100 asks the parent for 82. If all 82 are consumed, the
        // full 100 is reported so the RecyclerView sees no leftover distance. Otherwise the
        // shorter real amount is returned.
        int i = super.scrollVerticallyBy((int) (dy * speedRatio), recycler, state);
        if (i == (int) (dy * speedRatio)) {
            return dy;
        }
        return i;
    }
}
