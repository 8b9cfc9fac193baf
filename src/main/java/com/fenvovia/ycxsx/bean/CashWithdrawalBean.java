package com.fenvovia.ycxsx.bean;

public class CashWithdrawalBean {

    public static class DataBean {
    }
}
