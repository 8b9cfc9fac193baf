/*
 * Carries one tracking record as fifteen String fields, each with a getter and setter, with
 * nothing derived or checked between them. Numbers, flags and times are all held as text, so the
 * record keeps exactly what was put in. Unlike FileInfo it is not Serializable, and it does not
 * override toString.
 */
package com.mibeto.download;

/**
 * One stored tracking record as uploaded (list "buryPoints"): the maidian_info columns under
 * camel-case names.
 */
public class MaiDianInfo {

    /**
     * Every field starts null and stays null until its setter runs.
     */
    private String serialNum;
    private String level;
    private String name;
    private String deviceType;
    private String deviceId;
    private String userId;
    private String seriesId;
    private String courseId;
    /**
     * Kept as text like isDownload; no format or allowed values are checked here.
     */
    private String isPay;
    private String token;
    private String isDownload;
    /**
     * Plain text: no date parsing or format check happens here.
     */
    private String createTime;
    private String type;
    private String studyTime;
    private String campClassStudentId;

    public String getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(String seriesId) {
        this.seriesId = seriesId;
    }

    public String getCourseId() {
        return courseId;
    }

    /**
     * Unlike FileInfo.courseId, this is a String, so copying between the two needs a conversion by
     * the caller.
     */
    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getIsPay() {
        return isPay;
    }

    public void setIsPay(String isPay) {
        this.isPay = isPay;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getIsDownload() {
        return isDownload;
    }

    public void setIsDownload(String isDownload) {
        this.isDownload = isDownload;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStudyTime() {
        return studyTime;
    }

    public void setStudyTime(String studyTime) {
        this.studyTime = studyTime;
    }

    public String getCampClassStudentId() {
        return campClassStudentId;
    }

    public void setCampClassStudentId(String campClassStudentId) {
        this.campClassStudentId = campClassStudentId;
    }
}
