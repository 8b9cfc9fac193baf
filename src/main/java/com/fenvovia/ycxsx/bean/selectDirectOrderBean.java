/*
 * Holds a code string plus a DataBean that carries a page count and a list of ResultBean rows,
 * each row a set of plain values with a getter and setter pair. Nothing here checks or derives
 * anything: every field keeps whatever its setter last stored, or the Java default (null, 0 or
 * 0.0) if it was never set. A reader walks getData(), then getResult(), then each row, and must
 * null-check at each step because any of them may be unset.
 */
package com.fenvovia.ycxsx.bean;

import java.util.List;

public class selectDirectOrderBean {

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
         * Reads as 0 when never set, so a caller cannot tell a missing page count from an explicit
         * zero, and nothing ties it to the size of result.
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

        /**
         * Stores the given list reference without copying, so later changes to that list, such as
         * adding or removing rows, show through getResult(); passing null makes getResult() return
         * null.
         */
        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        public static class ResultBean {

            private String wxNickName;
            /**
             * Held as a long, so a value beyond the int range, such as 5000000000, fits without
             * wrapping.
             */
            private long createTime;
            private int resourcesType;
            /**
             * A plain int with no range check, so any value, including a negative one, is kept as
             * given.
             */
            private int isBrokerag;
            /**
             * parentBrokerag and promoterBrokerag are doubles with no rounding, so 0.1 + 0.2 is
             * held as 0.30000000000000004.
             */
            private double parentBrokerag;
            private double promoterBrokerag;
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

            public int getResourcesType() {
                return resourcesType;
            }

            public void setResourcesType(int resourcesType) {
                this.resourcesType = resourcesType;
            }

            public int getIsBrokerag() {
                return isBrokerag;
            }

            public void setIsBrokerag(int isBrokerag) {
                this.isBrokerag = isBrokerag;
            }

            public double getParentBrokerag() {
                return parentBrokerag;
            }

            public void setParentBrokerag(double parentBrokerag) {
                this.parentBrokerag = parentBrokerag;
            }

            public double getPromoterBrokerag() {
                return promoterBrokerag;
            }

            public void setPromoterBrokerag(double promoterBrokerag) {
                this.promoterBrokerag = promoterBrokerag;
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
