package com.fenvovia.ycxsx.utils;

import android.net.TrafficStats;

import java.util.Locale;

/**
 * Download speed of this app from the bytes it has received since the previous call.
 */
public class NetSpeed {

    private long lastTotalRxBytes = 0;
    private long lastTimeStamp = 0;

    /**
     * Bytes received by the app with the given uid so far, or 0 when the platform doesn't count.
     */
    public long getTotalRxBytes(int uid) {
        long bytes = TrafficStats.getUidRxBytes(uid);
        return bytes == TrafficStats.UNSUPPORTED ? 0 : bytes;
    }

    /**
     * The speed since the previous call as text, e.g. "512 KB/s" or "1.25 MB/s". The first call
     * only takes the baseline and gives "0 KB/s".
     */
    public String getNetSpeed(int uid) {
        long nowTotalRxBytes = getTotalRxBytes(uid);
        long nowTimeStamp = System.currentTimeMillis();
        long speedBytes = 0;
        if (lastTimeStamp != 0 && nowTimeStamp > lastTimeStamp && nowTotalRxBytes >= lastTotalRxBytes) {
            speedBytes = (nowTotalRxBytes - lastTotalRxBytes) * 1000 / (nowTimeStamp - lastTimeStamp);
        }
        lastTimeStamp = nowTimeStamp;
        lastTotalRxBytes = nowTotalRxBytes;
        if (speedBytes >= 1024 * 1024) {
            return String.format(Locale.getDefault(), "%.2f MB/s", speedBytes / (1024f * 1024f));
        }
        return (speedBytes / 1024) + " KB/s";
    }
}
