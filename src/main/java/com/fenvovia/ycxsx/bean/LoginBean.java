/*
 * Keeps the user record returned after sign-in: a message plus a DataBean with a numeric id, a
 * uuid string and two int flags.
 */
package com.fenvovia.ycxsx.bean;

/**
 * Server response of UrlApi.getUserInfo.
 */
public class LoginBean {

    private String message;
    private DataBean data;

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
         * A raw int flag with no constants here; 0 is also what an absent value becomes.
         */
        private int isNew;
        private int id;
        /**
         * Like isNew, a bare int whose values are interpreted only by callers.
         */
        private int userType;
        /**
         * The uuid is kept apart from the numeric id, and both are stored without checks.
         */
        private String uuid;

        public int getIsNew() {
            return isNew;
        }

        public void setIsNew(int isNew) {
            this.isNew = isNew;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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
