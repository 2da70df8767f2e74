/*
 * Builds the array of view/name pairs handed to an activity transition. The window's status-bar
 * background (when requested) and navigation-bar background go ahead of the caller's own pairs.
 * Decor views that are absent are dropped rather than added as empty pairs.
 */
package com.melretia.artsign.ui.view;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TransitionHelper {
    private static void addNonNullViewToTransitionParticipants(View view, List<Pair> participants) {
        if (view == null) {
            return;
        }
        // The pair's name is the view's own transition name.
        participants.add(new Pair(view, view.getTransitionName()));
    }

    /**
     * activity过渡动画时过渡view的数组
     *
     * @param activity     activity实例
     * @param includeState 包含状态栏, 包含的话状态栏也会有过渡效果
     * @param views        用户传入的过渡view,单个或多个
     * @return Pair组成的数组
     */
    public static Pair<View, String>[] createSafeTransitionParticipants(@NonNull Activity activity,
                                                                        boolean includeState, @Nullable Pair... views) {
        View decor = activity.getWindow().getDecorView();
        View statusBar =null;
        if (includeState) {
            statusBar = decor.findViewById(android.R.id.statusBarBackground);
        }
        View navBar = decor.findViewById(android.R.id.navigationBarBackground);
        // Capacity 3 fits the two decor views plus one caller pair; the list grows if more are
        // added.
        List participants = new ArrayList<>(3);
        addNonNullViewToTransitionParticipants(statusBar, participants);
        addNonNullViewToTransitionParticipants(navBar, participants);
        // Skips the caller pairs when the varargs array is null or holds just one null entry, as
        // happens when a single null is passed; other null entries are copied as they are.
        if (views != null && (views.length != 1 || views[0] != null)) {
            participants.addAll(Arrays.asList(views));
        }
        return (Pair[]) participants.toArray(new Pair[participants.size()]);
    }
}
