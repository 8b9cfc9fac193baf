package com.fenvovia.ycxsx.bean;

public class CashWithdrawalDicBean {

    public static class DataBean {
    }
}
