/*
 * Stores a list of series entries under a DataBean that also carries a total page count, with a
 * code string at the top level. Each ResultBean holds display text (title, image path, cycle,
 * class name), int flags and counters, and a long unlock time. There is no logic beyond getters
 * and setters, so whatever is set is exactly what is read back. The nested classes are static and
 * need no enclosing instance, so each level can be created on its own.
 */
package com.fenvovia.ycxsx.bean;

import java.util.List;

public class myCampListBean {

    private String code;
    /**
     * Defaults to null, so getData must be checked before reaching into the nested list.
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

        /**
         * Zero when never set, which a caller cannot distinguish from a reported count of zero
         * pages.
         */
        private int totalPages;
        private List<ResultBean> result;

        public int getTotalPages() {
            return totalPages;
        }

        public void setTotalPages(int totalPages) {
            this.totalPages = totalPages;
        }

        public List<ResultBean> getResult() {
            return result;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        public static class ResultBean {

            private String seriesTitle;
            /**
             * Kept as an int rather than a boolean, so any integer is stored as given and its
             * meaning is left to the code that reads it.
             */
            private int isOpenCamp;
            private int defaultShift;
            /**
             * A primitive long, so an unset value reads as 0 rather than null.
             */
            private long unlockTime;
            private String seriesListImg;
            private int seriesId;
            /**
             * totalCourseNum and alreadyUnlockNum are stored independently, and nothing here keeps
             * one at or below the other. In int arithmetic 3 / 10 gives 0, so a percentage needs 3
             * * 100 / 10 = 30 or a cast to double, and a total of 0 must be guarded against
             * division by zero.
             */
            private int totalCourseNum;
            /**
             * Held as a String, so no numeric range or format is enforced on it.
             */
            private String cycle;
            private String className;
            private int alreadyUnlockNum;

            public String getSeriesTitle() {
                return seriesTitle;
            }

            public void setSeriesTitle(String seriesTitle) {
                this.seriesTitle = seriesTitle;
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

            public String getSeriesListImg() {
                return seriesListImg;
            }

            public void setSeriesListImg(String seriesListImg) {
                this.seriesListImg = seriesListImg;
            }

            public int getSeriesId() {
                return seriesId;
            }

            public void setSeriesId(int seriesId) {
                this.seriesId = seriesId;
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
