/*
 * Holds a reply made of a string status code, a message and one DataBean carrying the account's
 * id, phone, user type and uuid. Every member is a plain getter or setter, so each value is
 * whatever the last setter call stored, and unset fields stay null or 0.
 */
package com.fenvovia.ycxsx.bean;

/**
 * Server response of UrlApi.bindingPhone, UrlApi.wechatLogin.
 */
public class WXLoginBean {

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

    /**
     * Nested account record; id and userType are primitive ints, so a value that was never set
     * reads as 0 rather than null.
     */
    public static class DataBean {

        private int id;
        private String phone;
        private int userType;
        private String uuid;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public int getUserType() {
            return userType;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }
    }
}
