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

        private int seriesId;
        private int campPeriodId;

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
    }
}
