/*
 * Wraps a status code and a DataBean holding one int, execNum; its structure matches addTaskBean
 * field for field.
 */
package com.fenvovia.ycxsx.bean;

public class add_booklistBean {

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
         * Defaults to 0, and getData is null until setData runs, so check it first.
         */
        private int execNum;

        public int getExecNum() {
            return execNum;
        }

        public void setExecNum(int execNum) {
            this.execNum = execNum;
        }
    }
}
