/*
 * Holds a code string and a DataBean with a result list and a total page count. Each ResultBean
 * stores two long times (createTime and transferTime), a double cashOutPrice, an int cashOutStatus
 * and a reason string. No method does more than read or write its own field, so any mapping of
 * cashOutStatus to text and any date formatting happen outside these classes.
 */
package com.fenvovia.ycxsx.bean;

import java.util.List;

public class myCashOutListBean {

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
             * A primitive long, so an entry with no transfer time recorded reads 0 here. That 0
             * must not be taken for a real time.
             */
            private long transferTime;
            private double cashOutPrice;
            private long createTime;
            private int cashOutStatus;
            /**
             * Null unless set; no default text is supplied.
             */
            private String reason;

            public long getTransferTime() {
                return transferTime;
            }

            public void setTransferTime(long transferTime) {
                this.transferTime = transferTime;
            }

            public double getCashOutPrice() {
                return cashOutPrice;
            }

            public void setCashOutPrice(double cashOutPrice) {
                this.cashOutPrice = cashOutPrice;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public int getCashOutStatus() {
                return cashOutStatus;
            }

            public void setCashOutStatus(int cashOutStatus) {
                this.cashOutStatus = cashOutStatus;
            }

            public String getReason() {
                return reason;
            }

            public void setReason(String reason) {
                this.reason = reason;
            }
        }
    }
}
