/*
 * Lists money-detail rows as fixed-height items in one vertical container inside a scroll view,
 * and sizes itself to the row count up to three and a half rows. setData drives everything: it
 * computes and applies the height, clears old children, then adds a spacer container and one
 * inflated row per entry. When there are more than three rows, the extra ones scroll within the
 * capped height.
 */
package com.melretia.artsign.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melretia.artsign.R;
import com.melretia.artsign.entry.MoneyDetailEntry;

import java.util.List;

public class EnrollDetailScrollView extends MyScrollView {
    private LinearLayout childView;
    private int itemHeight;
    private int maxHeight;
    private int currentHeight;
    private List<MoneyDetailEntry> mData;

    public EnrollDetailScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setBackgroundColor(getResources().getColor(R.color.white));
        setOverScrollMode(OVER_SCROLL_NEVER);
        itemHeight = (int) getResources().getDimension(R.dimen.dimen_55dp);
        // The extra half row shows that more content can be scrolled; e.g. an itemHeight of 165 px
        // gives a cap of 577 px (577.5 truncated).
        maxHeight = (int) (itemHeight * 3.5);
    }

    /**
     * The divider is hidden on the last row only, and each row is forced to the same dimension as
     * itemHeight so the computed total matches.
     */
    private void addGrandsonView() {
        for (int i = 0; i < mData.size(); i++) {
            View ve = View.inflate(getContext(), R.layout.item_enroll_detail, null);
            if (i == mData.size() - 1) {
                ve.findViewById(R.id.lineView).setVisibility(GONE);
            }
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.height = (int) getResources().getDimension(R.dimen.dimen_55dp);
            ve.setLayoutParams(layoutParams);
            TextView tvTitle = ve.findViewById(R.id.tv_title);
            TextView tvMoney = ve.findViewById(R.id.tv_money);

            tvTitle.setText(mData.get(i).getTitle());
            tvMoney.setText(mData.get(i).getMoney());
            childView.addView(ve);
        }


    }

    /**
     * Creates the single vertical child a ScrollView holds and puts a fixed-height spacer at its
     * top.
     */
    private void addSonView() {
        childView = new LinearLayout(getContext());
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        childView.setOrientation(LinearLayout.VERTICAL);
        childView.setLayoutParams(layoutParams);
        addView(childView);
        //上分割
        View ve = new View(getContext());
        ViewGroup.LayoutParams family = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        family.height = (int) getResources().getDimension(R.dimen.dimen_3dp);
        ve.setLayoutParams(family);
        childView.addView(ve);
    }

    /**
     * Relies on non-null layout params, which the constructor sets.
     */
    private void setHeight() {
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.height = currentHeight;
        setLayoutParams(layoutParams);
    }

    public void setData(List<MoneyDetailEntry> list) {
        mData = list;
        // More than three entries cap the height; e.g. 2 entries give 2 × itemHeight, 5 entries
        // give maxHeight, and an empty list gives zero.
        if (mData.size() > 3) {
            currentHeight = maxHeight;
        } else {
            currentHeight = itemHeight * mData.size();
        }
        setHeight();
        // Clearing before the rebuild keeps exactly one direct child, as a ScrollView needs, and
        // drops rows from an earlier call.
        if (getChildCount() != 0) {
            removeAllViews();
        }
        addSonView();
        addGrandsonView();
    }
}
