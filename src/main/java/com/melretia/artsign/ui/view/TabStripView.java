/*
 * Draws a row of equal-width text tabs from a list of strings, with a colored underline that moves
 * to the tapped tab. The constructor reads the colors, sizes and line width from attributes.
 * setData builds the tabs and, after the first layout, measures the container so the line can be
 * placed. A tap goes through setTabClick, which animates the line, notifies the PositionCallback
 * with the old and new index, restyles the texts and then records the new index in lastPos, the
 * selection state that each of these steps reads.
 */
package com.melretia.artsign.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.melretia.artsign.R;
import com.melretia.artsign.ui.callback.PositionCallback;
import com.melretia.artsign.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * tab滑动view
 */
public class TabStripView extends LinearLayout {

    /**
     * Width of llContainer in pixels, read in the first global layout after setData or
     * setCurrentPos; until then it is 0.
     */
    private int containerWidth;
    private int height;
    private int lineColor;
    private int lineWidth;
    /**
     * Index of the selected tab; starts at 0 and is read by setStyle to un-style the previous tab
     * before it is overwritten.
     */
    private int lastPos = 0;
    private boolean isTxtBold;
    private int txtNormalColor;
    private int txtSelectColor;
    private int txtSelectSize;
    private int txtSize;
    private Context ctx;
    private LinearLayout llContainer;
    private List<String> mData;
    private PositionCallback listener;
    private View bottomLine;
    private List<TextView> txts;


    public TabStripView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        ctx = context;
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TabStripView);
        height = getResources().getDimensionPixelOffset(R.dimen.x85);
        txtSelectColor = array.getColor(R.styleable.TabStripView_txtSelectColor, getResources().getColor(R.color.theme_font_color));
        txtNormalColor = array.getColor(R.styleable.TabStripView_txtNormalColor, getResources().getColor(R.color.gray));
        // Both text sizes fall back to 15dp converted to pixels; addItems turns txtSize back into
        // dp.
        txtSize = array.getDimensionPixelSize(R.styleable.TabStripView_txtSize, AppUtils.dpToPx(context, 15.0F));
        lineColor = array.getColor(R.styleable.TabStripView_lineColor, getResources().getColor(R.color.theme_font_color));
        lineWidth = array.getDimensionPixelSize(R.styleable.TabStripView_lineWidth, AppUtils.dpToPx(context, 40.0F));
        txtSelectSize = array.getDimensionPixelSize(R.styleable.TabStripView_txtSelectSize, AppUtils.dpToPx(context, 15.0F));
        isTxtBold = array.getBoolean(R.styleable.TabStripView_isTxtBold, false);
        array.recycle();
        // Attaching to this view makes llContainer and viewLine findable right away; viewLine must
        // sit in a RelativeLayout because its params are cast to RelativeLayout.LayoutParams.
        LayoutInflater.from(context).inflate(R.layout.view_tab_strip, this, true);
        llContainer = findViewById(R.id.llContainer);
        bottomLine = findViewById(R.id.viewLine);
        // A width of 0 is ignored by setBottomLineWidth, so this only applies the lineWidth read
        // from attributes to the line view.
        setBottomLineWidth(0);
        bottomLine.setBackgroundColor(lineColor);
    }

    /**
     * 添加分类标签
     */
    private void addItems() {

        // Rebuilding from scratch lets setData be called again with a new list; with a null or
        // empty list the container is left empty and txts keeps its previous value.
        llContainer.removeAllViews();
        if (mData != null && mData.size() > 0) {
            txts = new ArrayList<>();
            for (int i = 0; i < mData.size(); i++) {
                LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                TextView tabTextView = new TextView(ctx);
                tabTextView.setGravity(Gravity.CENTER);
                // Weight 1 on every tab splits the row evenly, which getLeftMarginByIndex relies
                // on when it divides containerWidth by the tab count.
                layoutParams.weight = 1;
                tabTextView.setTextColor(txtNormalColor);
                tabTextView.setText(mData.get(i));
                tabTextView.setLayoutParams(layoutParams);
                // txtSize is in pixels; converting it to dp and setting it with the dip unit keeps
                // the same on-screen size.
                tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, AppUtils.pxToDp(ctx, txtSize));
                if (isTxtBold) {
                    tabTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } else {
                    tabTextView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
                txts.add(tabTextView);
                // Copied into a per-iteration local so each click lambda captures its own index.
                int position = i;
                tabTextView.setOnClickListener(v -> {
                    setTabClick(position);
                });
                llContainer.addView(tabTextView);
            }
            // With lastPos passed as both the previous and the current tab, the selected style is
            // applied second and wins.
            setStyle(lastPos);
        }
    }

    private int getLeftMarginByIndex(int pos) {
        if (mData == null || mData.isEmpty()) return 0;
        // Integer division: a 1000px container with 3 tabs gives 333px per tab.
        long eachWidth = containerWidth / mData.size();
        // Centers the line under tab pos. For example, with 360px tabs and a 120px line, pos 1
        // gives 360 + (360 - 120) / 2 = 480.
        return (int) (pos * eachWidth + (eachWidth - lineWidth) / 2);
    }

    private void jumpScaleTransition(int pos) {
        float pivotX;
        // Moving right anchors the scale at the line's left edge (pivot 0), and moving left
        // anchors it at the right edge (pivot 1), so the line grows in the direction of travel.
        if (pos > lastPos) {
            pivotX = 0;
        } else {
            pivotX = 1;
        }
        // The line moves to its target at once; only the width grow-in is animated.
        setBottomLineLeftMargin(getLeftMarginByIndex(pos));
        // Scales X from 0 to full width over 250ms while Y stays at 1.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0, 1, 1, 1,
                Animation.RELATIVE_TO_SELF,
                pivotX,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(250);
        bottomLine.setAnimation(scaleAnimation);
    }

    private void oneByOneTranslate(int pos) {
        // Animates the left margin from the old tab's position to the new one, writing each
        // frame's value into the layout params; used only for neighbouring tabs.
        ValueAnimator animator = ValueAnimator.ofInt(getLeftMarginByIndex(lastPos), getLeftMarginByIndex(pos));
        animator.addUpdateListener(animation -> {
            int leftMargin = (int) animation.getAnimatedValue();
            setBottomLineLeftMargin(leftMargin);
        });
        animator.setDuration(250);
        animator.start();
    }

    /**
     * 设置下划线左边距
     */
    private void setBottomLineLeftMargin(int leftMargin) {
        // Margin changes take effect only after the params are set back on the view.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bottomLine.getLayoutParams();
        layoutParams.leftMargin = leftMargin;
        bottomLine.setLayoutParams(layoutParams);
    }

    private void setStyle(int currentPos) {
        // The previous tab returns to a fixed 14dp and the normal color, and the new one gets a
        // fixed 15dp and the select color.
        if (lastPos >= 0) {
            TextView lastTextView = txts.get(lastPos);
            lastTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            lastTextView.setTextColor(txtNormalColor);
        }
        if (currentPos >= 0) {
            TextView currentTextView = txts.get(currentPos);
            currentTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            currentTextView.setTextColor(txtSelectColor);
        }
    }

    private void setTabClick(int pos) {
        // Tapping the selected tab does nothing, so the listener fires only on a real change.
        if (lastPos == pos) return;
        // Neighbouring tabs (e.g. 2 to 3) slide the line; farther jumps (e.g. 0 to 3) relocate it
        // and scale it in.
        if (Math.abs(lastPos - pos) == 1) {
            oneByOneTranslate(pos);
        } else {
            jumpScaleTransition(pos);
        }
        // Called before lastPos is updated, so it receives both the old and the new index.
        if (listener != null) {
            listener.onPosition(lastPos, pos);
        }
        // setStyle reads lastPos to reset the old tab, so it must run before lastPos is
        // overwritten.
        setStyle(pos);
        lastPos = pos;
    }

    /**
     * 设置下划线宽度
     */
    public void setBottomLineWidth(int width) {
        // Zero or negative widths keep the current lineWidth but still reapply it to the view.
        if (width > 0) {
            lineWidth = width;
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bottomLine.getLayoutParams();
        layoutParams.width = lineWidth;
        bottomLine.setLayoutParams(layoutParams);
    }

    /**
     * 设置选中的item
     */
    public void setCurrentPos(int pos) {
        // The container width is known only after layout, so the line is placed in a one-shot
        // global layout listener that removes itself after running once.
        llContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                containerWidth = llContainer.getWidth();
                setBottomLineLeftMargin(getLeftMarginByIndex(pos));
                llContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        // Restyling runs right away and indexes txts, so setData must have built the tabs first.
        setStyle(pos);
        lastPos = pos;
    }

    public void setData(List<String> data) {
        mData = data;
        // Places the line under the first tab once the container has been laid out; the listener
        // removes itself so later layouts do not move the line back.
        llContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                containerWidth = llContainer.getWidth();
                setBottomLineLeftMargin(getLeftMarginByIndex(0));
                llContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        // The tabs are built synchronously, before the layout callback above runs.
        addItems();
    }

    public void setTabChangeListener(PositionCallback listener) {
        this.listener = listener;
    }
}
