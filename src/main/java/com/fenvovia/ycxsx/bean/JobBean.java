/*
 * Models a flat list of id and name pairs under a code, with the data list held directly rather
 * than inside a page object.
 */
package com.fenvovia.ycxsx.bean;

import java.util.List;

/**
 * Server response of UrlApi.getAllCompanytypeList, UrlApi.getAllJobList.
 */
public class JobBean {

    private String code;
    /**
     * The getter returns the same list reference, so no copy shields it from changes made by a
     * caller.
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

        private String name;
        /**
         * Primitive, so an entry without an id reads as 0.
         */
        private int id;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
