/*
 * Carries a code string and a DataBean holding a result list and a total page count. Each
 * ResultBean records a nickname, a head image path, a series title, a long creation time and a
 * double backPrice. Only getters and setters are present, so values pass through unchanged. Unset
 * fields keep Java defaults: null for the strings and the list, 0 for the numbers.
 */
package com.fenvovia.ycxsx.bean;

import java.util.List;

public class myCashBackOrderListBean {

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
         * The same list object is handed out by getResult and taken in by setResult with no copy,
         * so the bean and its callers share it.
         */
        private List<ResultBean> result;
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

            private String wxNickName;
            private long createTime;
            /**
             * A double, so adding several entries can show binary rounding: 0.1 + 0.2 yields
             * 0.30000000000000004. Totals need formatting before they are shown as text.
             */
            private double backPrice;
            private String wxHeadImg;
            private String seriesTitle;

            public String getWxNickName() {
                return wxNickName;
            }

            public void setWxNickName(String wxNickName) {
                this.wxNickName = wxNickName;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public double getBackPrice() {
                return backPrice;
            }

            public void setBackPrice(double backPrice) {
                this.backPrice = backPrice;
            }

            public String getWxHeadImg() {
                return wxHeadImg;
            }

            public void setWxHeadImg(String wxHeadImg) {
                this.wxHeadImg = wxHeadImg;
            }

            public String getSeriesTitle() {
                return seriesTitle;
            }

            public void setSeriesTitle(String seriesTitle) {
                this.seriesTitle = seriesTitle;
            }
        }
    }
}
