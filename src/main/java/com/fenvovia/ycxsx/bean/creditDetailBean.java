/*
 * Describes credit history grouped in two levels: DataBean holds a list of ResultBean groups and
 * an int totalPages, each group has a long createTime and a list of RecordsBean lines, and each
 * line pairs a title with a totalCredit. Reaching a line takes calls such as
 * getData().getResult().get(0).getRecords().get(0), and each step can be null or empty.
 */
package com.fenvovia.ycxsx.bean;

import java.util.List;

public class creditDetailBean {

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
             * Long value for the whole group, 0 when unset; the lines inside carry no time of
             * their own.
             */
            private long createTime;
            private List<RecordsBean> records;

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public List<RecordsBean> getRecords() {
                return records;
            }

            public void setRecords(List<RecordsBean> records) {
                this.records = records;
            }

            public static class RecordsBean {

                private String title;
                /**
                 * Kept as text, so any sum across lines needs parsing first; this class does none.
                 */
                private String totalCredit;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getTotalCredit() {
                    return totalCredit;
                }

                public void setTotalCredit(String totalCredit) {
                    this.totalCredit = totalCredit;
                }
            }
        }
    }
}
