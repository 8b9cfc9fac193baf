// Stand-in for the unpublished Tencent MTA analytics SDK (com.tencent.stat): its settings, written from this app's calls.
package com.tencent.stat;

public class StatConfig {
    private static volatile boolean sDebugEnable = false;

    private StatConfig() {
    }

    public static void setDebugEnable(boolean enable) {
        sDebugEnable = enable;
    }

    public static boolean isDebugEnable() {
        return sDebugEnable;
    }
}
