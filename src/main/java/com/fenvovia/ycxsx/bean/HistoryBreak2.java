package com.fenvovia.ycxsx.bean;

public class HistoryBreak2 {
}
