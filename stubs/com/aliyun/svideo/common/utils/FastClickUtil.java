// Stand-in for the unpublished Aliyun svideo common module (com.aliyun.svideo.common): repeated-tap guard, written from this app's calls.
package com.aliyun.svideo.common.utils;

import android.os.SystemClock;

public class FastClickUtil {
    private static final long MIN_CLICK_DELAY_TIME = 500;
    private static long lastClickTime = -MIN_CLICK_DELAY_TIME;

    private FastClickUtil() {
    }

    /** True when the previous accepted tap was less than half a second ago; otherwise the tap is accepted. */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
