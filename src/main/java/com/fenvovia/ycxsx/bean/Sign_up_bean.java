package com.fenvovia.ycxsx.bean;

public class Sign_up_bean {
}
