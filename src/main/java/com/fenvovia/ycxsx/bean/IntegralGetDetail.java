/*
 * Holds one paged response as three levels of plain objects: an envelope with a code and message,
 * a DataBean with the page's result list and a page count, and one ResultBean per record. Every
 * member is a bare field with a getter and setter, so nothing is checked or derived. Whatever
 * fills the object decides every value, and unset fields stay null or zero. Callers read data
 * first, then result, so a missing data block shows up as a null at that step.
 */
package com.fenvovia.ycxsx.bean;

import java.util.List;

/**
 * Server response of UrlApi.getIntegralGetDetail.
 */
public class IntegralGetDetail {

    private String code;
    private String message;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The getter hands back the same list reference that was stored, so changes a caller makes
         * to it are seen by every holder of this DataBean.
         */
        private List<ResultBean> result;
        /**
         * Stays 0 when the response omits it, which a caller cannot tell apart from a real zero.
         */
        private int pages;

        public List<ResultBean> getResult() {
            return result;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        public int getPages() {
            return pages;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public static class ResultBean {

            /**
             * Kept as a raw int with no mapping here; what each value means is decided by the code
             * that reads it.
             */
            private int type;
            private String nickname;
            /**
             * Stored as given, with no format check.
             */
            private String phone;
            private String courseName;
            /**
             * A String rather than a number, so it must be parsed before any sum or comparison; as
             * text, "9" sorts after "12".
             */
            private String amountMoney;
            /**
             * A long, so it holds values beyond the int limit of 2147483647; its unit is not fixed
             * here.
             */
            private long createtime;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getCourseName() {
                return courseName;
            }

            public void setCourseName(String courseName) {
                this.courseName = courseName;
            }

            public String getAmountMoney() {
                return amountMoney;
            }

            public void setAmountMoney(String amountMoney) {
                this.amountMoney = amountMoney;
            }

            public long getCreatetime() {
                return createtime;
            }

            public void setCreatetime(long createtime) {
                this.createtime = createtime;
            }
        }
    }
}
