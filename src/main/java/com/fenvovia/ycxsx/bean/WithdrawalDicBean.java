/*
 * Holds a string status code and a text field named msg, not message as in the sibling reply
 * beans; both default to null.
 */
package com.fenvovia.ycxsx.bean;

/**
 * Server response of UrlApi.getWithdrawalDic.
 */
public class WithdrawalDicBean {

    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
