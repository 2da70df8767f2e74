package com.melretia.artsign.ui;

import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Base of the screens that colour the status bar themselves: everything of BaseActivity plus the
 * status bar calls.
 */
public class BaseStatusActivity extends BaseActivity {

    /**
     * A status bar of the given colour above the content; dark icons and text when darkFont.
     */
    public void setStatusBarStyle(boolean darkFont, int color) {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        setStatusBarFlags(darkFont ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : 0);
    }

    /**
     * A transparent status bar with the content drawn under it; dark icons and text when darkFont.
     */
    public void setImmersiveStatusBar(boolean darkFont) {
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        setStatusBarFlags(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | (darkFont ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : 0));
    }

    private void setStatusBarFlags(int flags) {
        getWindow().getDecorView().setSystemUiVisibility(flags);
    }
}
