/*
 * Holds a response code and a data object with an int state and a nullable Integer message code.
 */
package com.fenvovia.ycxsx.bean;

public class receiveGiftCardBean {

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

        private int obtainState;
        /**
         * A boxed Integer, so unlike obtainState it stays null when unset; unboxing a null into an
         * int throws NullPointerException.
         */
        private Integer msgCode;

        public int getObtainState() {
            return obtainState;
        }

        public void setObtainState(int obtainState) {
            this.obtainState = obtainState;
        }

        public Integer getMsgCode() {
            return msgCode;
        }

        public void setMsgCode(Integer msgCode) {
            this.msgCode = msgCode;
        }
    }
}
