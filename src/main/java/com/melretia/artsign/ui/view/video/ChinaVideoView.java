package com.melretia.artsign.ui.view.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import cn.jzvd.JzvdStd;

public class ChinaVideoView extends JzvdStd {

    public ChinaVideoView(Context context) {
        this(context, null);
    }

    /**
     * Both hides run after super, once the inflated views exist.
     */
    public ChinaVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        RelativeLayout titleBg = (RelativeLayout) findViewById(2131231186);
        // Removes the title bar and the fullscreen button from this player.
        titleBg.setVisibility(GONE);
        fullscreenButton.setVisibility(GONE);
    }
}
