/*
 * Holds a status code and a list of records. Each record has int type, status and price fields
 * plus a long creation time, and values are stored and returned without checks.
 */
package com.fenvovia.ycxsx.bean;

import java.util.List;

/**
 * Server response of UrlApi.getCashOutRecord.
 */
public class CashOutRecordBean {

    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The type and status are ints with no named constants here, so callers must agree on
         * their meaning elsewhere.
         */
        private int cashOutType;
        private int cashOutStatus;
        /**
         * An int, so only whole numbers can be stored; a fractional amount cannot be represented
         * in this field.
         */
        private int cashOutPrice;
        /**
         * A long, so large time values beyond the int range are kept intact.
         */
        private long createTime;

        public int getCashOutType() {
            return cashOutType;
        }

        public void setCashOutType(int cashOutType) {
            this.cashOutType = cashOutType;
        }

        public int getCashOutStatus() {
            return cashOutStatus;
        }

        public void setCashOutStatus(int cashOutStatus) {
            this.cashOutStatus = cashOutStatus;
        }

        public int getCashOutPrice() {
            return cashOutPrice;
        }

        public void setCashOutPrice(int cashOutPrice) {
            this.cashOutPrice = cashOutPrice;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }
    }
}
