/*
 * Holds a code and a DataBean with a list of ResultBean rows and a page count; each row carries a
 * numeric userId alongside display values. All members are plain accessors with no checks, so each
 * value is exactly what its setter last received.
 */
package com.fenvovia.ycxsx.bean;

import java.util.List;

public class selectVipUserListBean {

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
         * result is declared before totalPages here, the reverse of the other paged beans; field
         * order does not change how the getters and setters behave.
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
            /**
             * A long, so it is not truncated when the value exceeds the int range.
             */
            private long bindTime;
            /**
             * An int id; two rows can hold the same userId, because nothing here enforces
             * uniqueness.
             */
            private int userId;
            private int expectDays;
            private String wxHeadImg;

            public String getWxNickName() {
                return wxNickName;
            }

            public void setWxNickName(String wxNickName) {
                this.wxNickName = wxNickName;
            }

            public long getBindTime() {
                return bindTime;
            }

            public void setBindTime(long bindTime) {
                this.bindTime = bindTime;
            }

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public int getExpectDays() {
                return expectDays;
            }

            public void setExpectDays(int expectDays) {
                this.expectDays = expectDays;
            }

            public String getWxHeadImg() {
                return wxHeadImg;
            }

            public void setWxHeadImg(String wxHeadImg) {
                this.wxHeadImg = wxHeadImg;
            }
        }
    }
}
