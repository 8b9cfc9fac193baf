package com.fenvovia.ycxsx.bean;

public class HistoryBreak {

    public static class DataBean {
    }
}
