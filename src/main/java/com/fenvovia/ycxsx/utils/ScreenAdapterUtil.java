package com.fenvovia.ycxsx.utils;

import android.app.Activity;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

/**
 * Screen shape checks.
 */
public class ScreenAdapterUtil {

    /**
     * True when the activity's window reports a display cutout (notch). Only Android 9 and later
     * report one; earlier versions answer false.
     */
    public static boolean hasNotchScreen(Activity activity) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return false;
        }
        View decorView = activity.getWindow().getDecorView();
        WindowInsets insets = decorView.getRootWindowInsets();
        if (insets == null) {
            return false;
        }
        DisplayCutout cutout = insets.getDisplayCutout();
        return cutout != null && cutout.getBoundingRects() != null && !cutout.getBoundingRects().isEmpty();
    }
}
