package com.fenvovia.ycxsx.bean;

public class CashOutRecordBean {

    public static class DataBean {
    }
}
