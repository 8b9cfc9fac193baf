/*
 * Serializable value object for one download: its source url, target File, course and image
 * details, and time and size strings that can be changed after construction. getUniqueId builds an
 * identity key from the url and the file's absolute path.
 */
package com.mibeto.download.bean;

import java.io.File;
import java.io.Serializable;

public class DownloadInfo implements Serializable {
    private String url;
    private File file;
    private String action;
    private int courseId;
    private String courseImgUrl;
    private int otype;
    private String courseName;
    private String small_img;
    private String big_img;

    /**
     * Package-private, unlike the other fields, so other code in com.mibeto.download.bean can read
     * and write these two directly.
     */
    String file_time;
    String file_size;
    public String getFile_time() {
        return file_time;
    }

    public void setFile_time(String file_time) {
        this.file_time = file_time;
    }

    public String getFile_size() {
        return file_size;
    }

    public void setFile_size(String file_size) {
        this.file_size = file_size;
    }
    /**
     * Takes every field in declaration order and validates nothing, so a null file is accepted
     * here and only fails later in getUniqueId.
     */
    public DownloadInfo(String url, File file, String action, int courseId, String courseImgUrl, int otype, String courseName, String small_img, String big_img, String file_time,String file_size) {
        this.url = url;
        this.file = file;
        this.action = action;
        this.courseId = courseId;
        this.courseImgUrl = courseImgUrl;
        this.otype = otype;
        this.courseName = courseName;
        this.small_img = small_img;
        this.big_img = big_img;
        this.file_time = file_time;
        this.file_size=file_size;
    }

    public String getSmall_img() {
        return small_img;
    }

    public void setSmall_img(String small_img) {
        this.small_img = small_img;
    }

    public String getBig_img() {
        return big_img;
    }

    public void setBig_img(String big_img) {
        this.big_img = big_img;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public int getCourseId() {
        return courseId;
    }

    public String getCourseImgUrl() {
        return courseImgUrl;
    }

    public int getOtype() {
        return otype;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setCourseImgUrl(String courseImgUrl) {
        this.courseImgUrl = courseImgUrl;
    }

    public void setOtype(int otype) {
        this.otype = otype;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    /**
     * Leaves out small_img, big_img, file_time and file_size, so two objects that differ only in
     * those print the same.
     */
    @Override
    public String toString() {
        return "DownloadInfo{" +
                "url='" + url + '\'' +
                ", file=" + file +
                ", action='" + action + '\'' +
                ", courseId=" + courseId +
                ", courseImgUrl='" + courseImgUrl + '\'' +
                ", otype=" + otype +
                ", courseName='" + courseName + '\'' +
                '}';
    }

    /**
     * Joins the url and the absolute path with no separator: for url "u" and a file at "/d/a.mp4"
     * the key is "u/d/a.mp4". A null file throws NullPointerException, and getAbsolutePath
     * resolves a relative path against the process's current directory.
     */
    public String getUniqueId() {
        return url + file.getAbsolutePath();
    }
}
