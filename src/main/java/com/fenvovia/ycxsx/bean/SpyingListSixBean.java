/*
 * Holds a response whose data is a list of DataBean entries rather than a single object, each
 * entry pairing an icon and nickName with count, price, time and id values. The getter and setter
 * pass the list reference straight through, so edits to the returned list change this bean's own
 * data.
 */
package com.fenvovia.ycxsx.bean;

import java.util.List;

/**
 * Server response of UrlApi.getSpyingListAll, UrlApi.getSpyingListSix.
 */
public class SpyingListSixBean {

    private String code;
    /**
     * Null, not an empty list, until setData is called, so callers iterating it must check for
     * null first.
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

        private String icon;
        private String nickName;
        /**
         * lesson_collage_number and lesson_collage_price are held as Strings, so any numeric use
         * needs parsing outside this bean.
         */
        private String lesson_collage_number;
        private String lesson_collage_price;
        /**
         * groupEndTime is a long, wide enough for values past the int range; left unset it reads
         * as 0.
         */
        private long groupEndTime;
        private int id;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getLesson_collage_number() {
            return lesson_collage_number;
        }

        public void setLesson_collage_number(String lesson_collage_number) {
            this.lesson_collage_number = lesson_collage_number;
        }

        public String getLesson_collage_price() {
            return lesson_collage_price;
        }

        public void setLesson_collage_price(String lesson_collage_price) {
            this.lesson_collage_price = lesson_collage_price;
        }

        public long getGroupEndTime() {
            return groupEndTime;
        }

        public void setGroupEndTime(long groupEndTime) {
            this.groupEndTime = groupEndTime;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
