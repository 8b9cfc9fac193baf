package com.fenvovia.ycxsx.bean;

public class CashWithdrawalDetailBean {
}
