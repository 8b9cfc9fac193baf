/*
 * Holds one audio item's record as plain mutable fields. Each field is read and written only
 * through its matching getter and setter, which do no checking or conversion, so any value set is
 * returned unchanged. Nothing is computed, and no field depends on another. A field that is never
 * set keeps the Java default: null for references and zero for numbers.
 */
package com.fenvovia.ycxsx.bean;

public class WatchAudioBean {

    /**
     * Unlike every other field here, key is public, so callers can read or change it directly as
     * well as through getKey and setKey; both routes reach the same field.
     */
    public String key;
    private int id;
    private String name;
    /**
     * createtime and updatetime are long, so values beyond the int range fit without overflow;
     * nothing here checks that updatetime is not earlier than createtime.
     */
    private long createtime;
    private long updatetime;
    private String audiourl;
    private String audiopic;
    private String playsmallimg;
    private String playbigimg;
    private String manuscript;
    /**
     * size is kept as a String, so any arithmetic on it needs parsing by the caller, and a null or
     * non-numeric value is stored as given.
     */
    private String size;
    private int sort;
    private String details;
    private int payregularid;
    private String remark;
    private int downline;
    private int otype;
    /**
     * Fields typed Object (showlook, payRegular, goodCount, viewCount) accept a value of any type;
     * a caller must check the runtime type or cast before use, and null is returned as stored.
     */
    private Object showlook;
    private String listpic;
    /**
     * viewtime is long while coltime and downtime are int, so arithmetic mixing them is widened to
     * long.
     */
    private long viewtime;
    private int coltime;
    private int downtime;
    /**
     * isPay and isCollection are int rather than boolean, so any int value is stored as given; the
     * class does not restrict them to particular values.
     */
    private int isPay;
    private Object payRegular;
    private int isCollection;
    private Object goodCount;
    private Object viewCount;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getCreatetime() {
        return createtime;
    }

    public void setCreatetime(long createtime) {
        this.createtime = createtime;
    }

    public long getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(long updatetime) {
        this.updatetime = updatetime;
    }

    public String getAudiourl() {
        return audiourl;
    }

    public void setAudiourl(String audiourl) {
        this.audiourl = audiourl;
    }

    public String getAudiopic() {
        return audiopic;
    }

    public void setAudiopic(String audiopic) {
        this.audiopic = audiopic;
    }

    public String getPlaysmallimg() {
        return playsmallimg;
    }

    public void setPlaysmallimg(String playsmallimg) {
        this.playsmallimg = playsmallimg;
    }

    public String getPlaybigimg() {
        return playbigimg;
    }

    public void setPlaybigimg(String playbigimg) {
        this.playbigimg = playbigimg;
    }

    public String getManuscript() {
        return manuscript;
    }

    public void setManuscript(String manuscript) {
        this.manuscript = manuscript;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public int getPayregularid() {
        return payregularid;
    }

    public void setPayregularid(int payregularid) {
        this.payregularid = payregularid;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getDownline() {
        return downline;
    }

    public void setDownline(int downline) {
        this.downline = downline;
    }

    public int getOtype() {
        return otype;
    }

    public void setOtype(int otype) {
        this.otype = otype;
    }

    public Object getShowlook() {
        return showlook;
    }

    public void setShowlook(Object showlook) {
        this.showlook = showlook;
    }

    public String getListpic() {
        return listpic;
    }

    public void setListpic(String listpic) {
        this.listpic = listpic;
    }

    public long getViewtime() {
        return viewtime;
    }

    public void setViewtime(long viewtime) {
        this.viewtime = viewtime;
    }

    public int getColtime() {
        return coltime;
    }

    public void setColtime(int coltime) {
        this.coltime = coltime;
    }

    public int getDowntime() {
        return downtime;
    }

    public void setDowntime(int downtime) {
        this.downtime = downtime;
    }

    public int getIsPay() {
        return isPay;
    }

    public void setIsPay(int isPay) {
        this.isPay = isPay;
    }

    public Object getPayRegular() {
        return payRegular;
    }

    public void setPayRegular(Object payRegular) {
        this.payRegular = payRegular;
    }

    public int getIsCollection() {
        return isCollection;
    }

    public void setIsCollection(int isCollection) {
        this.isCollection = isCollection;
    }

    public Object getGoodCount() {
        return goodCount;
    }

    public void setGoodCount(Object goodCount) {
        this.goodCount = goodCount;
    }

    public Object getViewCount() {
        return viewCount;
    }

    public void setViewCount(Object viewCount) {
        this.viewCount = viewCount;
    }
}
