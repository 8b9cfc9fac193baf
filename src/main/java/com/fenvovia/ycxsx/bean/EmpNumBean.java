package com.fenvovia.ycxsx.bean;

public class EmpNumBean {

    public static class DataBean {
    }
}
