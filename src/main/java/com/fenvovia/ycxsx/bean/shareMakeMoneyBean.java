/*
 * Holds a code and a DataBean made of a rule text, an endTime and a list of
 * CashBackCoursesListBean entries. Each entry carries an id, a title, an image string and an
 * amount. As in the other beans, fields are stored and returned as given, with no copy or check.
 */
package com.fenvovia.ycxsx.bean;

import java.util.List;

public class shareMakeMoneyBean {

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

        private String rule;
        /**
         * A primitive long, so an absent value reads as 0 rather than null, unlike the boxed Long
         * endTime in xcxCampListBean, which can be null.
         */
        private long endTime;
        private List<CashBackCoursesListBean> cashBackCoursesList;

        public String getRule() {
            return rule;
        }

        public void setRule(String rule) {
            this.rule = rule;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public List<CashBackCoursesListBean> getCashBackCoursesList() {
            return cashBackCoursesList;
        }

        /**
         * Stores the list reference; a null list makes getCashBackCoursesList() return null, so
         * loops over it need a guard.
         */
        public void setCashBackCoursesList(List<CashBackCoursesListBean> cashBackCoursesList) {
            this.cashBackCoursesList = cashBackCoursesList;
        }

        public static class CashBackCoursesListBean {

            private String seriesListImg;
            private String seriesTitle;
            /**
             * A double with no rounding applied here, so a decimal amount may not be stored
             * exactly.
             */
            private double cashBackAmount;
            private int id;

            public String getSeriesListImg() {
                return seriesListImg;
            }

            public void setSeriesListImg(String seriesListImg) {
                this.seriesListImg = seriesListImg;
            }

            public String getSeriesTitle() {
                return seriesTitle;
            }

            public void setSeriesTitle(String seriesTitle) {
                this.seriesTitle = seriesTitle;
            }

            public double getCashBackAmount() {
                return cashBackAmount;
            }

            public void setCashBackAmount(double cashBackAmount) {
                this.cashBackAmount = cashBackAmount;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }
        }
    }
}
