/*
 * Holds one video item's record in the same field-plus-accessor pattern as WatchAudioBean, with no
 * logic beyond storing and returning values. It differs in which fields exist and in some types:
 * key is private, and isCollection is an Object instead of an int. Unset fields read as null or
 * zero.
 */
package com.fenvovia.ycxsx.bean;

public class WatchVideoBean {

    /**
     * key is private here, so unlike in WatchAudioBean it can be reached only through getKey and
     * setKey.
     */
    private String key;
    private int id;
    private String themename;
    private long createtime;
    private long updatetime;
    private String synopsis;
    private String img;
    /**
     * detailimg, modelid, remark, payRegular, isCollection and viewCount are typed Object, so
     * callers must check the runtime type before using them; null passes through unchanged.
     */
    private Object detailimg;
    private int payregularid;
    private Object modelid;
    private String details;
    private Object remark;
    private int downline;
    private Object payRegular;
    private long viewtime;
    private int coltime;
    private int downtime;
    /**
     * The accessors for this field are named getOType and setOType, with a capital O after get and
     * set.
     */
    private int oType;
    private int isPay;
    /**
     * isCollection is an Object here but an int in WatchAudioBean, so comparing or copying it
     * between the two classes needs an explicit conversion and a null check.
     */
    private Object isCollection;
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

    public String getThemename() {
        return themename;
    }

    public void setThemename(String themename) {
        this.themename = themename;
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

    public String getSynopsis() {
        return synopsis;
    }

    public void setSynopsis(String synopsis) {
        this.synopsis = synopsis;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public Object getDetailimg() {
        return detailimg;
    }

    public void setDetailimg(Object detailimg) {
        this.detailimg = detailimg;
    }

    public int getPayregularid() {
        return payregularid;
    }

    public void setPayregularid(int payregularid) {
        this.payregularid = payregularid;
    }

    public Object getModelid() {
        return modelid;
    }

    public void setModelid(Object modelid) {
        this.modelid = modelid;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public Object getRemark() {
        return remark;
    }

    public void setRemark(Object remark) {
        this.remark = remark;
    }

    public int getDownline() {
        return downline;
    }

    public void setDownline(int downline) {
        this.downline = downline;
    }

    public Object getPayRegular() {
        return payRegular;
    }

    public void setPayRegular(Object payRegular) {
        this.payRegular = payRegular;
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

    public int getOType() {
        return oType;
    }

    public void setOType(int oType) {
        this.oType = oType;
    }

    public int getIsPay() {
        return isPay;
    }

    public void setIsPay(int isPay) {
        this.isPay = isPay;
    }

    public Object getIsCollection() {
        return isCollection;
    }

    public void setIsCollection(Object isCollection) {
        this.isCollection = isCollection;
    }

    public Object getViewCount() {
        return viewCount;
    }

    public void setViewCount(Object viewCount) {
        this.viewCount = viewCount;
    }
}
