/*
 * Wraps a code string and one DataBean of per-user values, each with a matching getter and setter;
 * nothing is computed or checked, and unset fields read as null or 0.
 */
package com.fenvovia.ycxsx.bean;

public class selectUserInfoBean {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String wxNickName;
        /**
         * Kept as a String rather than a number, so leading zeros and symbols such as '+' are
         * preserved.
         */
        private String phone;
        /**
         * A long; 0 is also what an unset value reads as, so 0 cannot separate a value that was
         * never provided from a real zero.
         */
        private long bindTime;
        private int bindWay;
        private String wxHeadImg;
        /**
         * An int with no bounds check, so negative values pass through unchanged.
         */
        private int expectDays;
        private String seriesTitle;

        public String getWxNickName() {
            return wxNickName;
        }

        public void setWxNickName(String wxNickName) {
            this.wxNickName = wxNickName;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public long getBindTime() {
            return bindTime;
        }

        public void setBindTime(long bindTime) {
            this.bindTime = bindTime;
        }

        public int getBindWay() {
            return bindWay;
        }

        public void setBindWay(int bindWay) {
            this.bindWay = bindWay;
        }

        public String getWxHeadImg() {
            return wxHeadImg;
        }

        public void setWxHeadImg(String wxHeadImg) {
            this.wxHeadImg = wxHeadImg;
        }

        public int getExpectDays() {
            return expectDays;
        }

        public void setExpectDays(int expectDays) {
            this.expectDays = expectDays;
        }

        public String getSeriesTitle() {
            return seriesTitle;
        }

        public void setSeriesTitle(String seriesTitle) {
            this.seriesTitle = seriesTitle;
        }
    }
}
