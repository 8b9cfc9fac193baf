/*
 * Describes a list of money records under a code and message envelope, each record holding a time,
 * a course name and an amount. Entries carry no kind field, so the caller must keep track of which
 * request filled the list.
 */
package com.fenvovia.ycxsx.bean;

import java.util.List;

/**
 * Server response of UrlApi.getMyCashWithdrawalObtainList, UrlApi.getMyCashWithdrawalConsumeList.
 */
public class MyCashWithdrawalObtainListBean {

    private String code;
    private String message;
    /**
     * The getter returns the stored list itself, which may be null or empty.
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

    public static class DataBean {

        /**
         * A long, so values past the int limit fit; its unit is not fixed here.
         */
        private long createTime;
        private String courseName;
        /**
         * The amount is a String, so it must be parsed before it can be added up.
         */
        private String money;

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }
    }
}
