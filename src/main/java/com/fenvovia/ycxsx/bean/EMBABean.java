package com.fenvovia.ycxsx.bean;

public class EMBABean {
}
