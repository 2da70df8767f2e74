/*
 * Lays out one clickable tag per major type in rows that wrap when the next tag would pass the
 * available width, and tracks which majors are selected. setData creates the tags. onMeasure
 * groups the children into rows and records each row's height in mLineViews and mLineHeight.
 * onLayout then places the children from those lists, so it depends on onMeasure having run first.
 * Selection is stored in each bean's selected flag and mirrored on the matching TextView in
 * majorViews, which shares its indices with mData.
 */
package com.melretia.artsign.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melretia.artsign.R;
import com.melretia.artsign.entry.ExamSearchEntry;

import java.util.ArrayList;
import java.util.List;

public class SearchMajorView extends ViewGroup {
    //子view集合的集合
    private List<List<View>> mLineViews = new ArrayList<>();
    /**
     * Height of each row, including vertical margins, at the same index as that row in mLineViews.
     */
    private List<Integer> mLineHeight = new ArrayList<>();
    private List<ExamSearchEntry.MajorTypesBean> mData;
    /**
     * Tags created by setData, in the same order as mData, so index i in both lists refers to the
     * same major.
     */
    private List<TextView> majorViews;

    public SearchMajorView(Context context) {
        super(context);
    }

    /**
     * Unselects every selected bean and restores the normal background on the tag at the same
     * index. Does nothing before setData.
     */
    public void clearSelectState() {
        if (mData == null) {
            return;
        }
        for (int i = 0; i < mData.size(); i++) {
            ExamSearchEntry.MajorTypesBean majorTypesBean = mData.get(i);
            if (majorTypesBean.isSelected()) {
                majorTypesBean.setSelected(!majorTypesBean.isSelected());
                majorViews.get(i).setSelected(majorTypesBean.isSelected());
                majorViews.get(i).setBackgroundResource(R.drawable.tag_normal);
            }
        }


    }


    /**
     * Returning MarginLayoutParams lets children declared in XML carry margins, which onMeasure
     * and onLayout cast to and read.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    /**
     * Returns the selected beans in data order as a new list, which is empty when no data is set.
     */
    public List<ExamSearchEntry.MajorTypesBean> getSelectMajors() {
        List<ExamSearchEntry.MajorTypesBean> majorTypesBeans = new ArrayList<>();
        if (mData == null) {
            return majorTypesBeans;
        }
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).isSelected()) {
                majorTypesBeans.add(mData.get(i));
            }
        }
        return majorTypesBeans;
    }

    @Override
    protected void onLayout(boolean b, int l, int t, int r, int b1) {
        // Each row starts at the left padding. x advances by the child's width plus its left and
        // right margins, and y advances by the row height recorded in onMeasure. Example: left
        // padding 8, tag width 100, leftMargin 10, rightMargin 0 puts the first tag at 18 to 118;
        // the next tag starts at 118 + 10 = 128.
        int startLeft = getPaddingLeft();
        int startTop = getPaddingTop();
        int lineNums = mLineViews.size();
        for (int i = 0; i < lineNums; i++) {
            int lineHeight = mLineHeight.get(i);
            List<View> lineView = mLineViews.get(i);
            int size = lineView.size();
            for (int j = 0; j < size; j++) {
                View view = lineView.get(j);
                MarginLayoutParams lp = (MarginLayoutParams) view.getLayoutParams();
                int lc = startLeft + lp.leftMargin;
                int tc = startTop + lp.topMargin;
                int rc = lc + view.getMeasuredWidth();
                int bc = tc + view.getMeasuredHeight();
                view.layout(lc, tc, rc, bc);
                startLeft += view.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            }
            startTop += lineHeight;
            startLeft = getPaddingLeft();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The row lists are cleared so that a repeated measure pass does not append the same rows
        // twice.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mLineViews.clear();
        mLineHeight.clear();
        int selfWidth = MeasureSpec.getSize(widthMeasureSpec);
        // The width available to rows excludes the horizontal padding.
        selfWidth = selfWidth - getPaddingLeft() - getPaddingRight();
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int selfHeight = MeasureSpec.getSize(heightMeasureSpec);
        selfHeight = selfHeight + getPaddingTop() + getPaddingBottom();
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int maxWidth = 0;
        int maxHeight = getPaddingTop() + getPaddingBottom();
        // 按子view逐行排列计算尺寸
        {
            int contentWidth = 0;
            int contentHeight = 0;
            List<View> lineViews = new ArrayList<>();
            int count = getChildCount();
            for (int i = 0; i < count; i++) {
                View view = getChildAt(i);
                // Each child is measured against this view's own specs, and its size plus margins
                // decides whether it wraps.
                measureChild(view, widthMeasureSpec, heightMeasureSpec);
                LayoutParams layoutParams = view.getLayoutParams();
                int childWidth = view.getMeasuredWidth();
                int childHeight = view.getMeasuredHeight();
                MarginLayoutParams lp = (MarginLayoutParams) layoutParams;
                childHeight += lp.topMargin + lp.bottomMargin;
                childWidth += lp.leftMargin + lp.rightMargin;
                // Example: available width 300, current row at 280, next child 40 wide with
                // margins. Since 320 > 300, the current row and its height are stored and the
                // child opens a new row at width 40. If the first child alone is wider than the
                // available width, an empty row of height 0 is stored before it.
                if (contentWidth + childWidth > selfWidth) {
                    maxWidth = Math.max(contentWidth, selfWidth);
                    maxHeight += contentHeight;
                    mLineHeight.add(contentHeight);
                    mLineViews.add(lineViews);
                    contentWidth = childWidth;
                    contentHeight = childHeight;
                    lineViews = new ArrayList<>();
                    lineViews.add(view);
                } else {
                    contentWidth += childWidth;
                    // In both branches maxWidth never drops below the available width.
                    maxWidth = Math.max(contentWidth, selfWidth);
                    contentHeight = Math.max(contentHeight, childHeight);
                    lineViews.add(view);
                }
                // The last child closes the open row, which would otherwise never be stored,
                // because a row is only stored when a later child wraps. With no children the loop
                // does not run, both lists stay empty, and maxHeight equals the vertical padding.
                if (i == count - 1) {
                    mLineViews.add(lineViews);
                    maxWidth = Math.max(childWidth, maxWidth);
                    maxHeight += contentHeight;
                    mLineHeight.add(contentHeight);
                }
            }
            // A dimension that is not exact takes the wrapped size instead of the size from the specs.
            selfWidth = widthMode == MeasureSpec.EXACTLY ? MeasureSpec.getSize(widthMeasureSpec)
                    : maxWidth + getPaddingLeft() + getPaddingRight();
            selfHeight = heightMode == MeasureSpec.EXACTLY ? MeasureSpec.getSize(heightMeasureSpec)
                    : maxHeight;
        }
        setMeasuredDimension(selfWidth, selfHeight);
    }


    /**
     * Starts majorViews afresh and adds one tag per bean, using the bean's index as that tag's
     * click position.
     */
    public void setData(List<ExamSearchEntry.MajorTypesBean> list) {
        majorViews = new ArrayList<>();
        this.mData = list;

        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                addView(list.get(i).getMajorTypeName(), i);
            }
        }
    }

    /**
     * initView has already set MarginLayoutParams, which addView keeps, so the cast below holds.
     * The margins come from the x10 and y10 dimension resources and are truncated to whole pixels.
     */
    private void addView(String string, int pos) {
        TextView textView = new TextView(getContext());
        initView(textView);
        textView.setText(string);
        majorViews.add(textView);
        addView(textView);
        // The lambda captures pos, so each tag toggles the bean at its own index.
        textView.setOnClickListener(view -> majorClick(pos));
        MarginLayoutParams layoutParams = (MarginLayoutParams) textView.getLayoutParams();
        layoutParams.leftMargin = (int) getResources().getDimension(R.dimen.x10);
        layoutParams.bottomMargin = (int) getResources().getDimension(R.dimen.y10);
        textView.setLayoutParams(layoutParams);

    }

    /**
     * Every tag starts unselected, with the normal background, 16 dip text and wrap-content size.
     */
    private void initView(TextView textView) {
        textView.setLayoutParams(new MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setBackgroundResource(R.drawable.tag_normal);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        textView.setTextColor(getResources().getColor(R.color.txt_color_q));
        textView.setSelected(false);

    }

    /**
     * Toggles the bean's flag and mirrors it with setSelected. The background is chosen from the
     * old state: an unselected bean gets the selected drawable, and a selected one gets the normal
     * drawable.
     */
    private void majorClick(int i) {
        if (majorViews == null || mData == null) {
            return;
        }
        TextView textView = majorViews.get(i);
        ExamSearchEntry.MajorTypesBean majorTypesBean = mData.get(i);
        boolean selected = majorTypesBean.isSelected();
        textView.setBackgroundResource(selected ? R.drawable.tag_normal : R.drawable.tag_selected);
        majorTypesBean.setSelected(!selected);
        textView.setSelected(!selected);
    }

    public SearchMajorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchMajorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
