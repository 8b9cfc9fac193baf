/*
 * Holds home modules as a list: each DataBean is a module with id, title and themeInfoList, and
 * each ThemeInfoListBean is one theme with its images, name, synopsis, price, details and
 * payRegularId. This module-then-theme nesting matches the header and theme row kinds of
 * HomThemeInfoeMul, whose fields mirror ThemeInfoListBean.
 */
package com.fenvovia.ycxsx.bean;

import java.util.List;

/**
 * Server response of UrlApi.getHomeAct.
 */
public class HomeModuleBean {

    /**
     * String status code; compare it with equals.
     */
    private String code;
    private String message;
    /**
     * Null when never set; getData returns this list itself, so edits made through it change the
     * bean.
     */
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int id;
        private String title;
        /**
         * The module's themes; this list can be null even when data is set, so both levels need a
         * check before iterating.
         */
        private List<ThemeInfoListBean> themeInfoList;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<ThemeInfoListBean> getThemeInfoList() {
            return themeInfoList;
        }

        public void setThemeInfoList(List<ThemeInfoListBean> themeInfoList) {
            this.themeInfoList = themeInfoList;
        }

        public static class ThemeInfoListBean {

            private int id;
            private String detailImg;
            private String themeName;
            private String synopsis;
            /**
             * The price is kept as a String, so arithmetic needs parsing first: "19.9" must go
             * through Double.parseDouble, which throws NumberFormatException on non-numeric text.
             */
            private String price;
            private String img;
            private String details;
            /**
             * An int that reads 0 when the reply omits it, the same as an explicit 0.
             */
            private int payRegularId;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getDetailImg() {
                return detailImg;
            }

            public void setDetailImg(String detailImg) {
                this.detailImg = detailImg;
            }

            public String getThemeName() {
                return themeName;
            }

            public void setThemeName(String themeName) {
                this.themeName = themeName;
            }

            public String getSynopsis() {
                return synopsis;
            }

            public void setSynopsis(String synopsis) {
                this.synopsis = synopsis;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getDetails() {
                return details;
            }

            public void setDetails(String details) {
                this.details = details;
            }

            public int getPayRegularId() {
                return payRegularId;
            }

            public void setPayRegularId(int payRegularId) {
                this.payRegularId = payRegularId;
            }
        }
    }
}
