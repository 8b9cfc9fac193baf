/*
 * Holds one download's record as a plain bean: identity (id, downloadUrl, filePath), progress
 * (size, downloadLocation, downloadStatus) and course display fields, each with a getter and
 * setter. Setters store what they are given without checks, so keeping the fields consistent with
 * each other, such as downloadLocation against size, is left to the callers. Every field is a
 * String, long or int, so an instance serializes whole, for example as an Intent extra.
 */
package com.mibeto.download;

import java.io.Serializable;

/**
 * One download as stored in download_info / download_info2 and broadcast by DownloadTask (extra
 * "mibeto_download_extra"). Status values: 43 preparing, 44 downloading, 45 paused or failed,
 * 46 finished, 47 no state yet (waiting).
 */
public class FileInfo implements Serializable {

    /**
     * Fixed at 1: a serialized FileInfo stays readable after the class changes only while this
     * value is kept.
     */
    private static final long serialVersionUID = 1L;

    /**
     * url + absolute file path (DownloadInfo.getUniqueId()).
     */
    private String id;
    private String downloadUrl;
    private String filePath;
    /**
     * Total bytes, 0 until the server has told.
     */
    private long size;
    /**
     * Bytes written so far.
     */
    private long downloadLocation;
    /**
     * A new instance starts at 47 and keeps it until setDownloadStatus runs, so a fresh object
     * never reads as 0.
     */
    private int downloadStatus = 47;
    private int courseId;
    private int otype;
    private String courseImgUrl;
    private String courseName;
    private String sml_img;
    private String big_img;
    /**
     * Size and duration as the server gave them (text).
     */
    private String file_size;
    private String file_time;

    public String getId() {
        return id;
    }

    /**
     * Stored as given: nothing here builds it from downloadUrl and filePath, so the caller must
     * keep the three in step.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getDownloadLocation() {
        return downloadLocation;
    }

    /**
     * Any value is accepted, including one above size or a negative one.
     */
    public void setDownloadLocation(long downloadLocation) {
        this.downloadLocation = downloadLocation;
    }

    public int getDownloadStatus() {
        return downloadStatus;
    }

    /**
     * Any int is accepted; the values listed on the class are not checked.
     */
    public void setDownloadStatus(int downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public int getOtype() {
        return otype;
    }

    public void setOtype(int otype) {
        this.otype = otype;
    }

    public String getCourseImgUrl() {
        return courseImgUrl;
    }

    public void setCourseImgUrl(String courseImgUrl) {
        this.courseImgUrl = courseImgUrl;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getSml_img() {
        return sml_img;
    }

    public void setSml_img(String sml_img) {
        this.sml_img = sml_img;
    }

    public String getBig_img() {
        return big_img;
    }

    public void setBig_img(String big_img) {
        this.big_img = big_img;
    }

    public String getFile_size() {
        return file_size;
    }

    public void setFile_size(String file_size) {
        this.file_size = file_size;
    }

    public String getFile_time() {
        return file_time;
    }

    public void setFile_time(String file_time) {
        this.file_time = file_time;
    }

    @Override
    public String toString() {
        // Prints only id, progress, size, status and otype, which leaves URLs, paths and course
        // fields out of log lines.
        return "FileInfo{id='" + id + "', downloadLocation=" + downloadLocation + ", size=" + size
                + ", downloadStatus=" + downloadStatus + ", otype=" + otype + "}";
    }
}
