// Stand-in for OverScroll decor (me.everything.android.ui.overscroll): only the members this app calls.
package me.everything.android.ui.overscroll;

import android.view.View;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

/** Turns on the platform's over-scroll effect instead of the library's bounce. */
public class OverScrollDecoratorHelper {

    /** orientation: 0 vertical, 1 horizontal; the platform effect follows the scroll direction itself. */
    public static void setUpOverScroll(RecyclerView recyclerView, int orientation) {
        recyclerView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
    }

    public static void setUpOverScroll(ScrollView scrollView) {
        scrollView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
    }
}
