package com.fenvovia.ycxsx.bean;

public class TrainingCampFineWorkBean {

    public static class DataBean {

        public static class ResultBean {
        }
    }
}
