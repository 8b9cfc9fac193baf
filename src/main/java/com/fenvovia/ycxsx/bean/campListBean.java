/*
 * Describes a list of series listings with a page count: a status code and a DataBean with int
 * totalPages and a list of ResultBean items. Each item carries an image path, a title, a learner
 * count, an int state, a series id and a cycle kept as text. All members are plain accessors, so
 * values are exactly what the setters stored.
 */
package com.fenvovia.ycxsx.bean;

import java.util.List;

public class campListBean {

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

        private int totalPages;
        /**
         * Null until setResult runs; getResult returns this same list, not a copy, so adding or
         * removing items changes the bean.
         */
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

            private String seriesListImg;
            private String seriesTitle;
            private int learnPersonNum;
            /**
             * Raw int code; this class attaches no meaning to its values and it defaults to 0.
             */
            private int state;
            private int seriesId;
            /**
             * Stored as text, so any period it describes is not parsed or checked here.
             */
            private String cycle;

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

            public int getLearnPersonNum() {
                return learnPersonNum;
            }

            public void setLearnPersonNum(int learnPersonNum) {
                this.learnPersonNum = learnPersonNum;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public int getSeriesId() {
                return seriesId;
            }

            public void setSeriesId(int seriesId) {
                this.seriesId = seriesId;
            }

            public String getCycle() {
                return cycle;
            }

            public void setCycle(String cycle) {
                this.cycle = cycle;
            }
        }
    }
}
