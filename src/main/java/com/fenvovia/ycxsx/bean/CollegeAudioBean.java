/*
 * Holds a paged audio reply shared by two endpoints. A status code and message sit at the top, and
 * a DataBean holds a page count and a list of ResultBean items. Each item describes one audio
 * entry with lower-case field names such as audiourl and playsmallimg, unlike the camel-case names
 * in AudioListBean, and adds otype, listpic and coltime. Values pass through setters and getters
 * without checks.
 */
package com.fenvovia.ycxsx.bean;

import java.util.List;

/**
 * Server response of UrlApi.getMyAudioCollection, UrlApi.getOfflineAudio.
 */
public class CollegeAudioBean {

    private String code;
    private String message;
    /**
     * Null until setData is called.
     */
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

    public static class DataBean {

        private List<ResultBean> result;
        /**
         * Only a page count is kept here, with no total count.
         */
        private int pages;

        public List<ResultBean> getResult() {
            return result;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        public int getPages() {
            return pages;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        /**
         * Its numeric fields default to 0 and its String fields to null until set.
         */
        public static class ResultBean {

            /**
             * An int with no constants defined here, so callers must know what each value means.
             */
            private int otype;
            private String listpic;
            private String name;
            private int viewCount;
            /**
             * A long, so time values beyond the int range are kept intact.
             */
            private long coltime;
            private int id;
            private String audiourl;
            private String remark;
            /**
             * An int rather than a boolean, so any number set is stored unchanged.
             */
            private int isCollection;
            private String playsmallimg;
            private String playbigimg;
            /**
             * Text only; unlike AudioListBean, this class has no Object overload of setSize, so a
             * caller must convert the value to a String first.
             */
            private String size;

            public int getOtype() {
                return otype;
            }

            public void setOtype(int otype) {
                this.otype = otype;
            }

            public String getListpic() {
                return listpic;
            }

            public void setListpic(String listpic) {
                this.listpic = listpic;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getViewCount() {
                return viewCount;
            }

            public void setViewCount(int viewCount) {
                this.viewCount = viewCount;
            }

            public long getColtime() {
                return coltime;
            }

            public void setColtime(long coltime) {
                this.coltime = coltime;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getAudiourl() {
                return audiourl;
            }

            public void setAudiourl(String audiourl) {
                this.audiourl = audiourl;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public int getIsCollection() {
                return isCollection;
            }

            public void setIsCollection(int isCollection) {
                this.isCollection = isCollection;
            }

            public String getPlaysmallimg() {
                return playsmallimg;
            }

            public void setPlaysmallimg(String playsmallimg) {
                this.playsmallimg = playsmallimg;
            }

            public String getPlaybigimg() {
                return playbigimg;
            }

            public void setPlaybigimg(String playbigimg) {
                this.playbigimg = playbigimg;
            }

            public String getSize() {
                return size;
            }

            public void setSize(String size) {
                this.size = size;
            }
        }
    }
}
