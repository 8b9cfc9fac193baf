// Stand-in for the unpublished yanzhenjie Sofia status-bar helper (com.yanzhenjie.sofia), written from this app's calls.
package com.yanzhenjie.sofia;

import android.app.Activity;
import android.os.Build;
import android.view.View;

public class Utils {
    private Utils() {
    }

    /** Switches the status bar icons and text to dark (on a light bar) or back to light. */
    public static void setStatusBarDarkFont(Activity activity, boolean darkFont) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (darkFont) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
