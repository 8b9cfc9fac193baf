package com.fenvovia.ycxsx.utils;

/**
 * Guards against a second tap within a short interval.
 */
public class NoDoubleClickUtils {

    private static final int SPACE_TIME = 500;
    private static long lastClickTime;

    /**
     * True when called again within 500 ms of the previous call that was let through.
     */
    public static synchronized boolean isDoubleClick() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime > SPACE_TIME) {
            lastClickTime = currentTime;
            return false;
        }
        return true;
    }
}
