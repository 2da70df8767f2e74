// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): only the members this app calls.
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Pull-down-to-refresh layout holding one content view and an optional RefreshHeader (a child
 * that implements RefreshHeader, or one given to setRefreshHeader). Pulling the content down
 * from its top moves header and content together (SpinnerStyle.Translate); releasing past the
 * header height calls the OnRefreshListener until finishRefresh. In pure scroll mode the content
 * only bounces back and no refresh happens.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    /**
     * Bounce and refresh animations take 250 ms here, while the library's default rebound duration
     * is 300 ms.
     */
    private static final int ANIM_DURATION = 250;

    private RefreshHeader header;
    private View content;
    private OnRefreshListener refreshListener;
    private boolean pureScrollMode;
    private RefreshState state = RefreshState.None;
    /**
     * This kernel is empty, so a header handed it in onInitialized can't move the spinner or
     * change the state through it, as it can with the library's kernel.
     */
    private final RefreshKernel kernel = new RefreshKernel() {
    };

    private int headerHeight;
    private int spinner;
    private float downY;
    private boolean dragging;
    private final int touchSlop;
    private ValueAnimator animator;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setEnablePureScrollMode(boolean enabled) {
        pureScrollMode = enabled;
        if (header != null) {
            header.getView().setVisibility(enabled ? GONE : VISIBLE);
        }
    }

    public void setRefreshHeader(RefreshHeader refreshHeader) {
        if (header != null) {
            removeView(header.getView());
        }
        header = refreshHeader;
        addView(header.getView(), 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        headerHeight = 0;
        setEnablePureScrollMode(pureScrollMode);
    }

    /**
     * This stub starts closing at once. The library's no-argument finishRefresh waits until at
     * least 300 ms have passed since the refresh opened.
     */
    public void finishRefresh() {
        finishRefresh(true);
    }

    public void finishRefresh(boolean success) {
        if (state != RefreshState.Refreshing) {
            return;
        }
        setState(RefreshState.RefreshFinish);
        int delay = header != null ? header.onFinish(this, success) : 0;
        postDelayed(() -> animateSpinner(0), Math.max(0, delay));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (header == null && child instanceof RefreshHeader) {
                header = (RefreshHeader) child;
            }
        }
        setEnablePureScrollMode(pureScrollMode);
    }

    private View content() {
        if (content == null || content.getParent() != this) {
            content = null;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (header == null || child != header.getView()) {
                    content = child;
                    break;
                }
            }
        }
        return content;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        View view = content();
        if (view != null && view.getVisibility() != GONE) {
            measureChildWithMargins(view, widthMeasureSpec, 0, heightMeasureSpec, 0);
            LayoutParams lp = (LayoutParams) view.getLayoutParams();
            width = view.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            height = view.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        width += getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
        if (header != null) {
            View headerView = header.getView();
            measureChild(headerView, MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        View view = content();
        if (view != null) {
            LayoutParams lp = (LayoutParams) view.getLayoutParams();
            view.layout(left + lp.leftMargin, top + lp.topMargin,
                    left + lp.leftMargin + view.getMeasuredWidth(), top + lp.topMargin + view.getMeasuredHeight());
        }
        if (header != null) {
            View headerView = header.getView();
            int height = headerView.getMeasuredHeight();
            headerView.layout(left, top - height, left + headerView.getMeasuredWidth(), top);
            if (height != headerHeight) {
                headerHeight = height;
                header.onInitialized(kernel, headerHeight, maxSpinner() - headerHeight);
            }
        }
        applySpinner();
    }

    /** Pull distance that triggers a refresh: the header height, or 60dp without a header. */
    private int triggerHeight() {
        return headerHeight > 0 ? headerHeight : (int) (60 * getResources().getDisplayMetrics().density);
    }

    private int maxSpinner() {
        // The pull stops at twice the trigger height. For example, a 50 px header allows a 100 px
        // pull. The library's default limit is 2.5 times the header height.
        return triggerHeight() * 2;
    }

    /**
     * Without a listener no pull starts unless pure scroll mode is on. The library still refreshes
     * then and finishes by itself after 3 s. Only a pull down at the top is handled here: there is
     * no load-more footer, and pure scroll mode doesn't bounce at the bottom as it does in the
     * library.
     */
    private boolean canStartDrag(float dy) {
        View view = content();
        return isEnabled() && view != null && state == RefreshState.None && dy > touchSlop
                && !view.canScrollVertically(-1)
                && (pureScrollMode || refreshListener != null);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && canStartDrag(ev.getY() - downY)) {
                    dragging = true;
                    downY = ev.getY();
                    startDrag();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && canStartDrag(ev.getY() - downY)) {
                    dragging = true;
                    downY = ev.getY();
                    startDrag();
                }
                if (dragging) {
                    // The drag is linear at half rate: 100 px of finger travel moves 50 px, up to
                    // maxSpinner. The library damps the drag on a curve as it nears its limit.
                    int offset = (int) Math.max(0, (ev.getY() - downY) / 2);
                    moveSpinner(Math.min(offset, maxSpinner()));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    release();
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void startDrag() {
        if (animator != null) {
            animator.cancel();
        }
        getParent().requestDisallowInterceptTouchEvent(true);
        if (!pureScrollMode) {
            setState(RefreshState.PullDownToRefresh);
        }
    }

    private void moveSpinner(int offset) {
        spinner = offset;
        applySpinner();
        if (pureScrollMode) {
            return;
        }
        if (header != null) {
            header.onMoving(true, offset / (float) triggerHeight(), offset, triggerHeight(), maxSpinner() - triggerHeight());
        }
        if (offset >= triggerHeight() && state == RefreshState.PullDownToRefresh) {
            setState(RefreshState.ReleaseToRefresh);
        } else if (offset < triggerHeight() && state == RefreshState.ReleaseToRefresh) {
            setState(RefreshState.PullDownToRefresh);
        }
    }

    private void release() {
        if (!pureScrollMode && state == RefreshState.ReleaseToRefresh) {
            if (header != null) {
                header.onReleased(this, triggerHeight(), maxSpinner() - triggerHeight());
            }
            setState(RefreshState.Refreshing);
            animateSpinner(triggerHeight());
            if (header != null) {
                header.onStartAnimator(this, triggerHeight(), maxSpinner() - triggerHeight());
            }
            if (refreshListener != null) {
                refreshListener.onRefresh(this);
            }
        } else {
            animateSpinner(0);
        }
    }

    /** Moves header and content to the given offset; reaching 0 ends in state None. */
    private void animateSpinner(int target) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(spinner, target);
        animator.setDuration(ANIM_DURATION);
        animator.addUpdateListener(a -> {
            spinner = (Integer) a.getAnimatedValue();
            applySpinner();
            if (header != null && !pureScrollMode) {
                header.onMoving(false, spinner / (float) triggerHeight(), spinner, triggerHeight(), maxSpinner() - triggerHeight());
            }
        });
        if (target == 0) {
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (spinner == 0 && state != RefreshState.Refreshing) {
                        setState(RefreshState.None);
                    }
                }
            });
        }
        animator.start();
    }

    private void applySpinner() {
        View view = content();
        if (view != null) {
            view.setTranslationY(spinner);
        }
        if (header != null) {
            header.getView().setTranslationY(spinner);
        }
    }

    private void setState(RefreshState newState) {
        RefreshState oldState = state;
        if (oldState == newState) {
            return;
        }
        state = newState;
        if (header != null) {
            header.onStateChanged(this, oldState, newState);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p) : new LayoutParams(p);
    }

    /** Layout params of the children: plain margins. */
    public static class LayoutParams extends MarginLayoutParams {
        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
