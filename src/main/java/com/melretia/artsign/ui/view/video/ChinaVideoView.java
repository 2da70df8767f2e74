/*
 * A JzvdStd player that hides its top title bar and its fullscreen button as soon as the
 * superclass has built the view, so that button cannot be used.
 */
package com.melretia.artsign.ui.view.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import cn.jzvd.JzvdStd;
import com.melretia.artsign.R;

public class ChinaVideoView extends JzvdStd {

    public ChinaVideoView(Context context) {
        this(context, null);
    }

    public ChinaVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        RelativeLayout titleBg = findViewById(R.id.layout_top);
        titleBg.setVisibility(GONE);
        fullscreenButton.setVisibility(GONE);
    }
}
