// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): only the members this app calls.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * A pull-down header shown above the content of a SmartRefreshLayout.
 */
public interface RefreshHeader {
    View getView();

    SpinnerStyle getSpinnerStyle();

    void setPrimaryColors(int... colors);

    void onInitialized(RefreshKernel kernel, int headerHeight, int extendHeight);

    void onMoving(boolean isDragging, float percent, int offset, int headerHeight, int extendHeight);

    void onReleased(RefreshLayout refreshLayout, int headerHeight, int extendHeight);

    void onStartAnimator(RefreshLayout refreshLayout, int headerHeight, int extendHeight);

    /**
     * @return delay in ms before the header closes
     */
    int onFinish(RefreshLayout refreshLayout, boolean success);

    void onHorizontalDrag(float percentX, int offsetX, int offsetMax);

    boolean isSupportHorizontalDrag();

    void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);
}
