/*
 * Wraps a code string, a message string and a list of DataBean items. Each item holds an
 * audio-style record whose field names largely match WatchAudioBean, though several types differ.
 * The list and its items are stored and returned by reference. getData returns null until setData
 * is called, and an empty list is kept as given.
 */
package com.fenvovia.ycxsx.bean;

import java.util.List;

public class chuangxin_bookBean {

    private String code;
    private String message;
    /**
     * A null list and an empty list are kept distinct, so callers must test for null before
     * iterating.
     */
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested item type. Compared with WatchAudioBean it has no key or viewCount field, and
     * several fields have different types.
     */
    public static class DataBean {

        private int id;
        private String name;
        private long createtime;
        private long updatetime;
        private String audiourl;
        private String audiopic;
        private String playsmallimg;
        private String playbigimg;
        private String manuscript;
        /**
         * size and listpic are Object here but String in WatchAudioBean, so copying between the
         * two needs a type check.
         */
        private Object size;
        private int sort;
        private String details;
        private int payregularid;
        private String remark;
        private int downline;
        private int otype;
        /**
         * showlook is an int here, so an unset value reads as 0, whereas WatchAudioBean's Object
         * showlook reads as null.
         */
        private int showlook;
        private Object listpic;
        /**
         * viewtime is an int here but a long in WatchAudioBean; copying a long into it needs a
         * narrowing cast that drops the high bits, for example 3000000000L cast to int gives
         * -1294967296.
         */
        private int viewtime;
        private int coltime;
        private int downtime;
        private int isPay;
        private Object payRegular;
        /**
         * isCollection is an int here, as in WatchAudioBean but unlike the Object in
         * WatchVideoBean.
         */
        private int isCollection;
        private Object goodCount;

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

        public Object getSize() {
            return size;
        }

        public void setSize(Object size) {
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

        public int getShowlook() {
            return showlook;
        }

        public void setShowlook(int showlook) {
            this.showlook = showlook;
        }

        public Object getListpic() {
            return listpic;
        }

        public void setListpic(Object listpic) {
            this.listpic = listpic;
        }

        public int getViewtime() {
            return viewtime;
        }

        public void setViewtime(int viewtime) {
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
    }
}
