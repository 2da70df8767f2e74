package com.melretia.artsign.ui.view.bottomBar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom tab bar. Its BottomBarItem children (declared in the layout) are the tabs, numbered in
 * order from 0; tab 0 starts selected.
 */
public class BottomBarLayout extends LinearLayout {
    private final List<BottomBarItem> items = new ArrayList<>();
    private int currentItem;
    private OnItemSelectedListener listener;

    public BottomBarLayout(Context context) {
        this(context, null);
    }

    public BottomBarLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof BottomBarItem) {
                final int position = items.size();
                items.add((BottomBarItem) child);
                child.setOnClickListener(v -> onItemClick(position));
            }
        }
        setCurrentItem(currentItem);
    }

    /**
     * A tap selects the tab and then reports it with the previously selected position, which
     * equals the new one when the current tab is tapped again.
     */
    private void onItemClick(int position) {
        int previous = currentItem;
        setCurrentItem(position);
        if (listener != null) {
            listener.onItemSelected(items.get(position), previous, position);
        }
    }

    /**
     * Only marks the tab; the listener is not called. A position without a tab is ignored.
     */
    public void setCurrentItem(int position) {
        if (position < 0 || position >= items.size()) {
            return;
        }
        currentItem = position;
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setSelected(i == position);
        }
    }

    /**
     * Shows the red dot on the tab at position, if there is one.
     */
    public void showNotify(int position) {
        if (position >= 0 && position < items.size()) {
            items.get(position).showNotify();
        }
    }

    public void hideNotify(int position) {
        if (position >= 0 && position < items.size()) {
            items.get(position).hideNotify();
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnItemSelectedListener {
        void onItemSelected(BottomBarItem bottomBarItem, int previousPosition, int currentPosition);
    }
}
