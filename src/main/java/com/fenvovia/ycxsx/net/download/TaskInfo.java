/*
 * Holds the mutable state of one download as a plain bean with a no-argument constructor and a
 * getter and setter per field; the three-argument constructor fills only name, path and url,
 * leaving both lengths at zero and complete false, the state of a task not yet started.
 */
package com.fenvovia.ycxsx.net.download;

/**
 * 安装包下载任务：保存目录、文件名、下载地址、总长度、已完成长度和是否完成。
 * 以 JSON 存在 SPOperation 的 apkTaskInfo 中，用于续传和下载完成后安装。
 */
public class TaskInfo {

    private String name;
    private String path;
    private String url;
    /**
     * Both lengths start at zero and are set independently through their setters, as is complete.
     */
    private long contentLen;
    private long completedLen;
    private boolean complete;

    public TaskInfo() {
    }

    public TaskInfo(String name, String path, String url) {
        this.name = name;
        this.path = path;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getContentLen() {
        return contentLen;
    }

    public void setContentLen(long contentLen) {
        this.contentLen = contentLen;
    }

    public long getCompletedLen() {
        return completedLen;
    }

    public void setCompletedLen(long completedLen) {
        this.completedLen = completedLen;
    }

    public boolean isComplete() {
        return complete;
    }

    public void setComplete(boolean complete) {
        this.complete = complete;
    }
}
