/*
 * Holds course detail and pricing for a single item: an envelope with code and data, a DataBean
 * with a name, description text and two prices, and a nested object carrying one id. Only the two
 * inner classes implement Serializable, so a DataBean can be written by Java serialization while
 * the outer envelope cannot.
 */
package com.fenvovia.ycxsx.bean;

import java.io.Serializable;

/**
 * Server response of UrlApi.getCourseInfoAndPrice.
 */
public class LessondetailsBean {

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

    /**
     * Serializing this class also writes lessonCollageInfo, which works because that nested type
     * is Serializable too; a field of a non-serializable type would make writeObject throw
     * NotSerializableException.
     */
    public static class DataBean implements Serializable {

        /**
         * May be null, so reading its id needs a null check first.
         */
        private LessonCollageInfoBean lessonCollageInfo;
        /**
         * Both prices are Strings, so comparing price with minPrice means parsing each one first.
         */
        private String price;
        private String minPrice;
        private String details;
        /**
         * The underscore name is kept as it stands, and its getter and setter follow the same
         * spelling.
         */
        private String course_name;

        public LessonCollageInfoBean getLessonCollageInfo() {
            return lessonCollageInfo;
        }

        public void setLessonCollageInfo(LessonCollageInfoBean lessonCollageInfo) {
            this.lessonCollageInfo = lessonCollageInfo;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getMinPrice() {
            return minPrice;
        }

        public void setMinPrice(String minPrice) {
            this.minPrice = minPrice;
        }

        public String getDetails() {
            return details;
        }

        public void setDetails(String details) {
            this.details = details;
        }

        public String getCourse_name() {
            return course_name;
        }

        public void setCourse_name(String course_name) {
            this.course_name = course_name;
        }

        public static class LessonCollageInfoBean implements Serializable {

            private int id;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }
        }
    }
}
