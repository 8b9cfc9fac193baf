package com.fenvovia.ycxsx.bean;

public class CourseInfoBean2 {
}
