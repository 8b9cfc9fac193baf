/*
 * Pairs a command code with the DownloadInfo it applies to. Both fields stay mutable after
 * construction.
 */
package com.mibeto.download.bean;

import java.io.Serializable;

/**
 * One queued command for the download engine: start or pause the download described by
 * downloadInfo.
 */
public class RequestInfo implements Serializable {

    /**
     * These two are the only codes defined here, but the constructor and setDictate accept any
     * int.
     */
    public static final int COMMAND_DOWNLOAD = 10;
    public static final int COMMAND_PAUSE = 11;

    private int dictate;
    private DownloadInfo downloadInfo;

    public RequestInfo(int dictate, DownloadInfo downloadInfo) {
        this.dictate = dictate;
        this.downloadInfo = downloadInfo;
    }

    public int getDictate() {
        return dictate;
    }

    public void setDictate(int dictate) {
        this.dictate = dictate;
    }

    public DownloadInfo getDownloadInfo() {
        return downloadInfo;
    }

    public void setDownloadInfo(DownloadInfo downloadInfo) {
        this.downloadInfo = downloadInfo;
    }

    @Override
    public String toString() {
        // String concatenation prints downloadInfo through its own toString, or "null" when it is
        // unset.
        return "RequestInfo{dictate=" + dictate + ", downloadInfo=" + downloadInfo + "}";
    }
}
