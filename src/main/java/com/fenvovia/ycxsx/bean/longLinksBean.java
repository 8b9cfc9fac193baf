/*
 * Holds an int code and a data object with a single longLinks string. The class only stores and
 * returns these values.
 */
package com.fenvovia.ycxsx.bean;

public class longLinksBean {

    /**
     * An int here, unlike the String code in most sibling beans. It is compared with == and reads
     * 0 when never set.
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

        private String longLinks;

        public String getLongLinks() {
            return longLinks;
        }

        public void setLongLinks(String longLinks) {
            this.longLinks = longLinks;
        }
    }
}
