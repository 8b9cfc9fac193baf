/*
 * Lets content extend under the status bar. From Lollipop on, the bar is painted black at the
 * requested alpha; on KitKat, the bar is only made translucent; earlier versions are left
 * unchanged. The Activity overload just passes on its window.
 */
package com.fenvovia.ycxsx.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar helpers.
 */
public class SystemBarHelper {

    /**
     * Lets the content draw under the status bar, which is tinted black with the given alpha
     * (0 = fully transparent, 1 = opaque).
     */
    public static void immersiveStatusBar(Activity activity, float statusBarAlpha) {
        if (activity == null) {
            return;
        }
        immersiveStatusBar(activity.getWindow(), statusBarAlpha);
    }

    public static void immersiveStatusBar(Window window, float statusBarAlpha) {
        if (window == null) {
            return;
        }
        // Clamps alpha to 0..1, so 1.5 becomes 1 and -0.2 becomes 0.
        float alpha = Math.max(0f, Math.min(1f, statusBarAlpha));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setStatusBarColor only takes effect with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and
            // FLAG_TRANSLUCENT_STATUS cleared.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            View decorView = window.getDecorView();
            // ORs into the current flags so those already set stay.
            int option = decorView.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            // The cast truncates, so alpha 0.5 gives 127 out of 255.
            window.setStatusBarColor(Color.argb((int) (alpha * 255), 0, 0, 0));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}
