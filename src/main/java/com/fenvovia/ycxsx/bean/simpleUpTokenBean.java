/*
 * Holds a code and a DataBean whose only field is the upToken String; nothing is checked, so an
 * unset token reads as null.
 */
package com.fenvovia.ycxsx.bean;

public class simpleUpTokenBean {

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

        private String upToken;

        public String getUpToken() {
            return upToken;
        }

        public void setUpToken(String upToken) {
            this.upToken = upToken;
        }
    }
}
