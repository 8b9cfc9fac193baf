/*
 * Holds one detail record inside a code and data envelope: a course name, a price as text and two
 * image fields.
 */
package com.fenvovia.ycxsx.bean;

/**
 * Server response of UrlApi.getOfflineDetail.
 */
public class OfflineDetailBean {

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

        private String courseName;
        /**
         * A String, unlike the double price in the course list entries, so values from the two
         * records must be converted before they can be compared.
         */
        private String price;
        /**
         * spareImg and equityImg are separate image strings, and either may be null, so image
         * loading must handle a missing value.
         */
        private String spareImg;
        private String equityImg;

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getSpareImg() {
            return spareImg;
        }

        public void setSpareImg(String spareImg) {
            this.spareImg = spareImg;
        }

        public String getEquityImg() {
            return equityImg;
        }

        public void setEquityImg(String equityImg) {
            this.equityImg = equityImg;
        }
    }
}
