package com.melretia.artsign.ui.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.melretia.artsign.utils.AppUtils;

/**
 * Empty list footer that keeps the last row clear of the bottom of the screen. It is 20dp high
 * until setFooterHeight changes it.
 */
public class FooterView extends View {

    public FooterView(Context context) {
        super(context);
        setFooterHeight(AppUtils.dpToPx(context, 20));
    }

    /**
     * The height is in pixels.
     */
    public void setFooterHeight(int height) {
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    }
}
