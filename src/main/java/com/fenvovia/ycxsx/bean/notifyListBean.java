/*
 * Holds a code string and a DataBean with a result list and a total page count. Each ResultBean
 * describes one notice through a content string, a long creation time and nine int fields for
 * state, type codes, related ids and a pay flag. No member does more than store or return its
 * field. Which type codes decide how an entry is handled is therefore left to code outside these
 * classes.
 */
package com.fenvovia.ycxsx.bean;

import java.util.List;

public class notifyListBean {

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
         * Shared by reference through getResult and setResult. Replacing it with setResult drops
         * the old list from this bean but not from callers that still hold it.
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

            /**
             * The int codes state, bizDetailType, seriesType and productType accept any integer;
             * no enum or range limits them here.
             */
            private int state;
            private long createTime;
            private String content;
            private int bizDetailType;
            private int seriesType;
            private int seriesId;
            /**
             * seriesId and courseId both default to 0, so an entry without a course reads the same
             * as one with course id 0.
             */
            private int courseId;
            private int productType;
            /**
             * id and userMessageId are two separate ints, and neither is derived from the other.
             */
            private int id;
            /**
             * Kept as an int, not a boolean, so a value other than 0 or 1 is stored unchanged.
             */
            private int isPay;
            private int userMessageId;

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public int getBizDetailType() {
                return bizDetailType;
            }

            public void setBizDetailType(int bizDetailType) {
                this.bizDetailType = bizDetailType;
            }

            public int getSeriesType() {
                return seriesType;
            }

            public void setSeriesType(int seriesType) {
                this.seriesType = seriesType;
            }

            public int getSeriesId() {
                return seriesId;
            }

            public void setSeriesId(int seriesId) {
                this.seriesId = seriesId;
            }

            public int getCourseId() {
                return courseId;
            }

            public void setCourseId(int courseId) {
                this.courseId = courseId;
            }

            public int getProductType() {
                return productType;
            }

            public void setProductType(int productType) {
                this.productType = productType;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getIsPay() {
                return isPay;
            }

            public void setIsPay(int isPay) {
                this.isPay = isPay;
            }

            public int getUserMessageId() {
                return userMessageId;
            }

            public void setUserMessageId(int userMessageId) {
                this.userMessageId = userMessageId;
            }
        }
    }
}
