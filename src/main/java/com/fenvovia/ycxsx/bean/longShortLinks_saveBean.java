/*
 * Holds an int code and a data object with a single shortLinks string. It has the same shape as
 * longLinksBean but carries the other link field.
 */
package com.fenvovia.ycxsx.bean;

public class longShortLinks_saveBean {

    /**
     * An int, so it is compared numerically. It reads 0 when unset, which cannot be told apart
     * from a code of 0.
     */
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String shortLinks;

        public String getShortLinks() {
            return shortLinks;
        }

        public void setShortLinks(String shortLinks) {
            this.shortLinks = shortLinks;
        }
    }
}
