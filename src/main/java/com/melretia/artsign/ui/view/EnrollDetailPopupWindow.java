/*
 * Wraps a given root view in a focusable popup that closes on outside touches, and passes a
 * money-detail list to the EnrollDetailScrollView found inside that root.
 */
package com.melretia.artsign.ui.view;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

import com.melretia.artsign.R;
import com.melretia.artsign.entry.MoneyDetailEntry;

import java.util.List;

public class EnrollDetailPopupWindow extends PopupWindow {

    private EnrollDetailScrollView scrollView;

    public EnrollDetailPopupWindow(View rootView, int width, int height) {
        super(rootView, width, height);
        initView(rootView);
        setOutsideTouchable(true);
        // Being focusable and outside-touchable lets a tap outside dismiss the popup and lets it
        // receive key events.
        setFocusable(true);
        setContentView(rootView);
        setAnimationStyle(R.style.enroll_detail_popup_animation);
        initView(rootView);
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#66ffffff")));


    }

    private void initView(View rootView) {
        // The id is resolved through the app's own R class.
        scrollView = rootView.findViewById(R.id.scrollView);

    }

    /**
     * The root must contain the scrollView id, or scrollView is null here.
     */
    public void setData(List<MoneyDetailEntry> list) {
        scrollView.setData(list);
    }


}
