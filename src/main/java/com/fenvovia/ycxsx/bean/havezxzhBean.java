/*
 * Wraps a response code and a data object holding one int, ifExist.
 */
package com.fenvovia.ycxsx.bean;

public class havezxzhBean {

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

        /**
         * Any int is stored as given; an unset value reads 0, the same as a 0 that was set.
         */
        private int ifExist;

        public int getIfExist() {
            return ifExist;
        }

        public void setIfExist(int ifExist) {
            this.ifExist = ifExist;
        }
    }
}
