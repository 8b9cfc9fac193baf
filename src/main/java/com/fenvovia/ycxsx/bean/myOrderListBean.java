/*
 * Holds a code string and a DataBean that pairs a total page count with a list of ResultBean
 * entries. Each entry describes one series through sixteen fields: the ids id and seriesId, type
 * and flag ints, progress and count ints, a long unlock time and display strings. Its ResultBean
 * has every field of the ResultBean in myCampListBean plus seriesType, seriesDetail,
 * learnProgress, expectDays, id and totalNum. The two are unrelated classes, though, so one cannot
 * be passed where the other is expected, and moving data between them means copying field by
 * field. All members are plain accessors with no checks.
 */
package com.fenvovia.ycxsx.bean;

import java.util.List;

public class myOrderListBean {

    private String code;
    /**
     * Null until set, so calling getData().getResult() on a fresh instance throws
     * NullPointerException.
     */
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

        private List<ResultBean> result;
        /**
         * Zero when unset, so a caller paging through results cannot tell that from a real count
         * without also looking at result.
         */
        private int totalPages;

        public List<ResultBean> getResult() {
            return result;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        public int getTotalPages() {
            return totalPages;
        }

        public void setTotalPages(int totalPages) {
            this.totalPages = totalPages;
        }

        public static class ResultBean {

            private int seriesType;
            private String seriesTitle;
            private String seriesDetail;
            /**
             * Stored as an int with no bounds, so values outside any expected range are kept as
             * given.
             */
            private int learnProgress;
            private int expectDays;
            /**
             * id and seriesId are separate fields; setting one never updates the other.
             */
            private int id;
            private int isOpenCamp;
            private int defaultShift;
            /**
             * A primitive long that reads 0 when never set.
             */
            private long unlockTime;
            private int seriesId;
            private String seriesListImg;
            /**
             * totalNum and totalCourseNum are independent ints, with no check tying them to each
             * other or to alreadyUnlockNum.
             */
            private int totalNum;
            private int totalCourseNum;
            private String cycle;
            private String className;
            /**
             * With int division, 4 / 8 gives 0, so comparing this against a total as a fraction
             * needs a cast to double to get 0.5.
             */
            private int alreadyUnlockNum;

            public int getSeriesType() {
                return seriesType;
            }

            public void setSeriesType(int seriesType) {
                this.seriesType = seriesType;
            }

            public String getSeriesTitle() {
                return seriesTitle;
            }

            public void setSeriesTitle(String seriesTitle) {
                this.seriesTitle = seriesTitle;
            }

            public String getSeriesDetail() {
                return seriesDetail;
            }

            public void setSeriesDetail(String seriesDetail) {
                this.seriesDetail = seriesDetail;
            }

            public int getLearnProgress() {
                return learnProgress;
            }

            public void setLearnProgress(int learnProgress) {
                this.learnProgress = learnProgress;
            }

            public int getExpectDays() {
                return expectDays;
            }

            public void setExpectDays(int expectDays) {
                this.expectDays = expectDays;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getIsOpenCamp() {
                return isOpenCamp;
            }

            public void setIsOpenCamp(int isOpenCamp) {
                this.isOpenCamp = isOpenCamp;
            }

            public int getDefaultShift() {
                return defaultShift;
            }

            public void setDefaultShift(int defaultShift) {
                this.defaultShift = defaultShift;
            }

            public long getUnlockTime() {
                return unlockTime;
            }

            public void setUnlockTime(long unlockTime) {
                this.unlockTime = unlockTime;
            }

            public int getSeriesId() {
                return seriesId;
            }

            public void setSeriesId(int seriesId) {
                this.seriesId = seriesId;
            }

            public String getSeriesListImg() {
                return seriesListImg;
            }

            public void setSeriesListImg(String seriesListImg) {
                this.seriesListImg = seriesListImg;
            }

            public int getTotalNum() {
                return totalNum;
            }

            public void setTotalNum(int totalNum) {
                this.totalNum = totalNum;
            }

            public int getTotalCourseNum() {
                return totalCourseNum;
            }

            public void setTotalCourseNum(int totalCourseNum) {
                this.totalCourseNum = totalCourseNum;
            }

            public String getCycle() {
                return cycle;
            }

            public void setCycle(String cycle) {
                this.cycle = cycle;
            }

            public String getClassName() {
                return className;
            }

            public void setClassName(String className) {
                this.className = className;
            }

            public int getAlreadyUnlockNum() {
                return alreadyUnlockNum;
            }

            public void setAlreadyUnlockNum(int alreadyUnlockNum) {
                this.alreadyUnlockNum = alreadyUnlockNum;
            }
        }
    }
}
