package com.fenvovia.ycxsx.bean;

public class MyCashWithdrawalObtainListBean {

    public static class DataBean {
    }
}
