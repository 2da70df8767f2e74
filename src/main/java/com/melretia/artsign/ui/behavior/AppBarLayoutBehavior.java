/*
 * Extends the app bar's coordinator behavior so a fling that is still running on the header can be
 * cut short when a new nested scroll arrives. It does this by putting its own OverScroller into
 * the private scroller field of the header behavior through reflection. That way this class holds
 * a handle it can abort.
 */
package com.melretia.artsign.ui.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

import java.lang.reflect.Field;

public class AppBarLayoutBehavior extends AppBarLayout.Behavior {

    private OverScroller scroller;

    /**
     * This constructor leaves scroller null. onNestedPreScroll creates it lazily on first
     * non-touch scroll.
     */
    public AppBarLayoutBehavior() {
    }

    public AppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScroller(context);
    }

    // Replaces the private "mScroller" of the header behavior so a running fling can be stopped
    private void initScroller(Context context) {
        if (scroller != null) {
            return;
        }
        scroller = new OverScroller(context);
        try {
            // Walks two superclass levels up from the runtime class to reach the declaring class
            // of "mScroller". Any reflection failure is swallowed, and the scroller is still
            // created but not installed.
            Class superClass = getClass().getSuperclass().getSuperclass();
            Field field = superClass.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(this, scroller);
        } catch (Exception e) {
        }
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
        // Non-touch events come from a fling. Aborting the running scroller stops the header's own
        // animation. When the top-and-bottom offset is 0, the nested scroll on the target is also
        // stopped before the default handling runs.
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            initScroller(child.getContext());
            if (scroller.computeScrollOffset()) {
                scroller.abortAnimation();
            }
            if (getTopAndBottomOffset() == 0)
                ViewCompat.stopNestedScroll(target, type);
        }
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
    }
}
