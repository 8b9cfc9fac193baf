/*
 * Carries a list of course entries under a code, each entry a flat set of display and scheduling
 * fields. Only DataBean implements Serializable, so a single entry can be written by Java
 * serialization while the outer list wrapper cannot. Every field of an entry is a primitive or a
 * String, so serializing an entry needs no other type to be serializable. Values are stored
 * exactly as given, with no derived or checked fields.
 */
package com.fenvovia.ycxsx.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Server response of UrlApi.getOffline.
 */
public class OfflineCoursesBean {

    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private int id;
        private int type;
        /**
         * A double here, unlike the String prices in the other detail and list records, so it can
         * be used in arithmetic without parsing.
         */
        private double price;
        private String courseName;
        /**
         * state, type and overdue are bare ints whose meanings are set by the reading code, and
         * each reads 0 when absent.
         */
        private int state;
        /**
         * endTime is a long while startTime is a String, so the start value must be parsed into
         * the same form before the two can be compared.
         */
        private long endTime;
        private String listPic;
        /**
         * desc and detail are two separate text fields; nothing here links or trims them.
         */
        private String desc;
        /**
         * Stored as plain text with no lookup.
         */
        private String city;
        private String startTime;
        private int overdue;
        private String detail;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public String getListPic() {
            return listPic;
        }

        public void setListPic(String listPic) {
            this.listPic = listPic;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public int getOverdue() {
            return overdue;
        }

        public void setOverdue(int overdue) {
            this.overdue = overdue;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }
    }
}
