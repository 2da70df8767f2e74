package com.melretia.artsign.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Pull-to-refresh container of the app: a SmartRefreshLayout that always shows the app's own
 * CustomRefreshHeader above its content.
 */
public class MySwipeRefreshView extends SmartRefreshLayout {

    public MySwipeRefreshView(Context context) {
        this(context, null);
    }

    public MySwipeRefreshView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Set before the layout's children are added, so the first child stays the content.
        setRefreshHeader(new CustomRefreshHeader(context));
    }
}
