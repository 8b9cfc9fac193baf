package com.fenvovia.ycxsx.bean;

public class HomeModuleBean {

    public static class DataBean {

        public static class ThemeInfoListBean {
        }
    }
}
