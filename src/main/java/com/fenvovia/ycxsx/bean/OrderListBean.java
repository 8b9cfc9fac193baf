/*
 * Holds a response code and a list of order rows, each carrying a lesson name, creation time,
 * price, state, group type and openid; values are only stored and returned, with no parsing or
 * checks.
 */
package com.fenvovia.ycxsx.bean;

import java.util.List;

/**
 * Server response of UrlApi.getOrderList.
 */
public class OrderListBean {

    private String code;
    /**
     * getData returns this same list reference, not a copy, so a caller that edits it changes the
     * bean; it stays null until setData is called.
     */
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

    public static class DataBean {

        private String lesson_name;
        private long create_time;
        /**
         * The price is kept as text exactly as set, so any arithmetic on it needs the caller to
         * parse it first.
         */
        private String price;
        private int state;
        private int groupType;
        private int openid;

        public String getLesson_name() {
            return lesson_name;
        }

        public void setLesson_name(String lesson_name) {
            this.lesson_name = lesson_name;
        }

        public long getCreate_time() {
            return create_time;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getGroupType() {
            return groupType;
        }

        public void setGroupType(int groupType) {
            this.groupType = groupType;
        }

        public int getOpenid() {
            return openid;
        }

        public void setOpenid(int openid) {
            this.openid = openid;
        }
    }
}
