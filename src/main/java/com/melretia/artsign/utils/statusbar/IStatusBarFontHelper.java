/*
 * Contract for switching an activity's status bar text between light and dark.
 */
package com.melretia.artsign.utils.statusbar;

import android.app.Activity;

/**
 * 修改状态栏字体颜色
 */

public interface IStatusBarFontHelper {

    boolean setStatusBarLightMode(Activity activity, boolean dark);
}
