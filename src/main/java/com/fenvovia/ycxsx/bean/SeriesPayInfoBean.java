package com.fenvovia.ycxsx.bean;

public class SeriesPayInfoBean {

    public static class DataBean {

        public static class CouponListBean {
        }

        public static class SimpleProductBean {

            public static class ProductCouponListBean {
            }
        }

        public static class SubmitOrderSeriesListBean {
        }
    }
}
