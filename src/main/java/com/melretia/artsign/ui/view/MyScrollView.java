package com.melretia.artsign.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that can jump to its bottom, e.g. to bring a pay button into sight once a pay type
 * is chosen.
 */
public class MyScrollView extends ScrollView {

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Posted, so a child that was just made visible is measured before the scroll.
     */
    public void scrollBottom() {
        post(() -> fullScroll(FOCUS_DOWN));
    }
}
