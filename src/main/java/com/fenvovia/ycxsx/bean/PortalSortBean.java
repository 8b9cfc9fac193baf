package com.fenvovia.ycxsx.bean;

public class PortalSortBean {

    public static class DataBean {
    }
}
