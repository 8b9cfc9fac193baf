/*
 * Holds only the code string of a response, with a getter and setter.
 */
package com.fenvovia.ycxsx.bean;

public class delCardRecordBean {

    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
