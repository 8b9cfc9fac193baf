/*
 * Wraps a code string and a DataBean carrying one int newMsgCount, with plain getters and setters.
 */
package com.fenvovia.ycxsx.bean;

public class newMsgCountBean {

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
         * Reads 0 when unset, the same as a reported count of zero.
         */
        private int newMsgCount;

        public int getNewMsgCount() {
            return newMsgCount;
        }

        public void setNewMsgCount(int newMsgCount) {
            this.newMsgCount = newMsgCount;
        }
    }
}
