/*
 * Adds spacing around each item of a staggered grid: the dp value is turned into pixels, split
 * evenly between left and right, with the full amount below.
 */
package com.melretia.artsign.ui.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class StaggeredDividerItemDecoration  extends RecyclerView.ItemDecoration {
    private int spacing;
    /**
     * Kept only to reach resources for the dp-to-pixel conversion.
     */
    private Context context;

    public StaggeredDividerItemDecoration(Context context, int spacing) {
        this.context = context;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        int spanIndex = layoutParams.getSpanIndex();

        // 将dp转换为像素值
        int spacingInPixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, spacing, context.getResources().getDisplayMetrics());

        // 10 dp at density 2 gives 20 px: 10 per side and 20 below; an odd 15 px gives 7 per side.
        outRect.left = spacingInPixels / 2;
        outRect.right = spacingInPixels / 2;
        outRect.bottom = spacingInPixels;
    }
}
