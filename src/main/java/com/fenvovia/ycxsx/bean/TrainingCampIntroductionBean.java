/*
 * Holds a response as a status code plus one DataBean with many fields: two ids, several Strings,
 * counts, an int and two longs, two double prices and a List of Strings in headImgList. Every
 * accessor just reads or writes its own field, so no rule links fields here; for example
 * discountPrice and discountEndTime are stored independently of each other.
 */
package com.fenvovia.ycxsx.bean;

/**
 * Server response of UrlApi.introduct.
 */
public class TrainingCampIntroductionBean {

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
         * seriesId and campPeriodId are separate ints; each reads as 0 when it was never set.
         */
        private int seriesId;
        private int campPeriodId;
        private String seriesTitle;
        private String seriesListImg;
        private String seriesContent;
        private int seriesViewCount;
        private int cycle;
        /**
         * isPay is an int rather than a boolean, and nothing here limits it to particular values.
         */
        private int isPay;
        /**
         * introduceAudioTime is an int while unlockTime and discountEndTime below are longs; none
         * of the three carries a unit in this code.
         */
        private int introduceAudioTime;
        private long unlockTime;
        private long discountEndTime;
        /**
         * seriesPrice and discountPrice are doubles that read as 0.0 when unset, the same as an
         * explicit zero.
         */
        private double seriesPrice;
        private double discountPrice;
        /**
         * introduceAudioUrl, introduceAudioTitle, introduceVideoUrl and introduceVideoImg are four
         * independent Strings; any of them may be null while the others are set.
         */
        private String introduceAudioUrl;
        private String introduceAudioTitle;
        private String introduceVideoUrl;
        private String introduceVideoImg;
        /**
         * Declared with the fully qualified java.util.List because this file has no import; it is
         * null until set, and the getter returns the stored list itself.
         */
        private java.util.List<String> headImgList;

        public int getSeriesId() {
            return seriesId;
        }

        public void setSeriesId(int seriesId) {
            this.seriesId = seriesId;
        }

        public int getCampPeriodId() {
            return campPeriodId;
        }

        public void setCampPeriodId(int campPeriodId) {
            this.campPeriodId = campPeriodId;
        }

        public String getSeriesTitle() {
            return seriesTitle;
        }

        public void setSeriesTitle(String seriesTitle) {
            this.seriesTitle = seriesTitle;
        }

        public String getSeriesListImg() {
            return seriesListImg;
        }

        public void setSeriesListImg(String seriesListImg) {
            this.seriesListImg = seriesListImg;
        }

        public String getSeriesContent() {
            return seriesContent;
        }

        public void setSeriesContent(String seriesContent) {
            this.seriesContent = seriesContent;
        }

        public int getSeriesViewCount() {
            return seriesViewCount;
        }

        public void setSeriesViewCount(int seriesViewCount) {
            this.seriesViewCount = seriesViewCount;
        }

        public int getCycle() {
            return cycle;
        }

        public void setCycle(int cycle) {
            this.cycle = cycle;
        }

        public int getIsPay() {
            return isPay;
        }

        public void setIsPay(int isPay) {
            this.isPay = isPay;
        }

        public int getIntroduceAudioTime() {
            return introduceAudioTime;
        }

        public void setIntroduceAudioTime(int introduceAudioTime) {
            this.introduceAudioTime = introduceAudioTime;
        }

        public long getUnlockTime() {
            return unlockTime;
        }

        public void setUnlockTime(long unlockTime) {
            this.unlockTime = unlockTime;
        }

        public long getDiscountEndTime() {
            return discountEndTime;
        }

        public void setDiscountEndTime(long discountEndTime) {
            this.discountEndTime = discountEndTime;
        }

        public double getSeriesPrice() {
            return seriesPrice;
        }

        public void setSeriesPrice(double seriesPrice) {
            this.seriesPrice = seriesPrice;
        }

        public double getDiscountPrice() {
            return discountPrice;
        }

        public void setDiscountPrice(double discountPrice) {
            this.discountPrice = discountPrice;
        }

        public String getIntroduceAudioUrl() {
            return introduceAudioUrl;
        }

        public void setIntroduceAudioUrl(String introduceAudioUrl) {
            this.introduceAudioUrl = introduceAudioUrl;
        }

        public String getIntroduceAudioTitle() {
            return introduceAudioTitle;
        }

        public void setIntroduceAudioTitle(String introduceAudioTitle) {
            this.introduceAudioTitle = introduceAudioTitle;
        }

        public String getIntroduceVideoUrl() {
            return introduceVideoUrl;
        }

        public void setIntroduceVideoUrl(String introduceVideoUrl) {
            this.introduceVideoUrl = introduceVideoUrl;
        }

        public String getIntroduceVideoImg() {
            return introduceVideoImg;
        }

        public void setIntroduceVideoImg(String introduceVideoImg) {
            this.introduceVideoImg = introduceVideoImg;
        }

        public java.util.List<String> getHeadImgList() {
            return headImgList;
        }

        public void setHeadImgList(java.util.List<String> headImgList) {
            this.headImgList = headImgList;
        }
    }
}
