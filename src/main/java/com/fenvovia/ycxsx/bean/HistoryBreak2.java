/*
 * Same shape as HistoryBreak, but data carries only pageNum, with no course id or player time.
 */
package com.fenvovia.ycxsx.bean;

/**
 * Server response of UrlApi.getHistory2.
 */
public class HistoryBreak2 {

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
         * 0 when the reply omits it.
         */
        private int pageNum;

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }
}
