// Stand-in for the unpublished apkfuns LogUtils (com.apkfuns.logutils): its settings, written from this app's calls.
package com.apkfuns.logutils;

public class LogConfig {
    private boolean allowLog = true;
    private boolean showBorders = true;

    LogConfig() {
    }

    public LogConfig configAllowLog(boolean allowLog) {
        this.allowLog = allowLog;
        return this;
    }

    public LogConfig configShowBorders(boolean showBorders) {
        this.showBorders = showBorders;
        return this;
    }

    public boolean isAllowLog() {
        return allowLog;
    }

    public boolean isShowBorders() {
        return showBorders;
    }
}
