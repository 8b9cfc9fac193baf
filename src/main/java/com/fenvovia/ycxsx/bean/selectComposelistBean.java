/*
 * Models a response for a grouped listing. Its data holds a title, outline, banner, background
 * color string, detail text, an online flag, a sale price, an original price and a list of the
 * goods it groups. Each good carries ids, titles, an image, a list of head image strings, a view
 * count, a price, a payment flag, a state, an unlock time as a long and a cycle string. Callers go
 * from getData to getComposeGoodsList to each good, checking for null at each level, since nothing
 * is set by default. No total is computed here; the listing's prices and the goods' prices are
 * independent values.
 */
package com.fenvovia.ycxsx.bean;

import java.util.List;

public class selectComposelistBean {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Top-level record; composeGoodsList is null until setComposeGoodsList runs.
     */
    public static class DataBean {

        private String outline;
        private String title;
        private String banner;
        /**
         * A plain string; nothing here checks that it is a valid color value.
         */
        private String backgroundColor;
        private String detail;
        private List<ComposeGoodsListBean> composeGoodsList;
        private int id;
        /**
         * An int flag with no fixed set of values enforced; it reads 0 when unset.
         */
        private int isOnline;
        /**
         * salePrice and originalPrice are separate doubles. Nothing keeps the sale price at or
         * below the original, and the goods' price fields are never summed or compared with
         * either.
         */
        private double salePrice;
        private double originalPrice;

        public String getOutline() {
            return outline;
        }

        public void setOutline(String outline) {
            this.outline = outline;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getBanner() {
            return banner;
        }

        public void setBanner(String banner) {
            this.banner = banner;
        }

        public String getBackgroundColor() {
            return backgroundColor;
        }

        public void setBackgroundColor(String backgroundColor) {
            this.backgroundColor = backgroundColor;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public List<ComposeGoodsListBean> getComposeGoodsList() {
            return composeGoodsList;
        }

        public void setComposeGoodsList(List<ComposeGoodsListBean> composeGoodsList) {
            this.composeGoodsList = composeGoodsList;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getIsOnline() {
            return isOnline;
        }

        public void setIsOnline(int isOnline) {
            this.isOnline = isOnline;
        }

        public double getSalePrice() {
            return salePrice;
        }

        public void setSalePrice(double salePrice) {
            this.salePrice = salePrice;
        }

        public double getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(double originalPrice) {
            this.originalPrice = originalPrice;
        }

        /**
         * One grouped item; ints read 0, the double 0.0, the long 0, and the strings and list null
         * until set.
         */
        public static class ComposeGoodsListBean {

            private int productId;
            private String title;
            private String seriesListImg;
            /**
             * A list of strings, null until set; the getter returns the same list object the
             * setter received.
             */
            private List<String> wxHeadImgs;
            private int seriesViewCount;
            private String outline;
            private String seriesTitle;
            /**
             * publicType, isPay and campPeriodState are ints stored as given, with no check on
             * their values.
             */
            private int publicType;
            private int isPay;
            private int campPeriodState;
            private double price;
            /**
             * A long, so it can hold values past the int limit of 2147483647; nothing here fixes
             * or checks its unit.
             */
            private long unlockTime;
            /**
             * productId and seriesId are distinct ints; nothing ties one to the other.
             */
            private int seriesId;
            /**
             * Stored as a string and never parsed; any text the setter receives is returned as is.
             */
            private String cycle;

            public int getProductId() {
                return productId;
            }

            public void setProductId(int productId) {
                this.productId = productId;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getSeriesListImg() {
                return seriesListImg;
            }

            public void setSeriesListImg(String seriesListImg) {
                this.seriesListImg = seriesListImg;
            }

            public List<String> getWxHeadImgs() {
                return wxHeadImgs;
            }

            public void setWxHeadImgs(List<String> wxHeadImgs) {
                this.wxHeadImgs = wxHeadImgs;
            }

            public int getSeriesViewCount() {
                return seriesViewCount;
            }

            public void setSeriesViewCount(int seriesViewCount) {
                this.seriesViewCount = seriesViewCount;
            }

            public String getOutline() {
                return outline;
            }

            public void setOutline(String outline) {
                this.outline = outline;
            }

            public String getSeriesTitle() {
                return seriesTitle;
            }

            public void setSeriesTitle(String seriesTitle) {
                this.seriesTitle = seriesTitle;
            }

            public int getPublicType() {
                return publicType;
            }

            public void setPublicType(int publicType) {
                this.publicType = publicType;
            }

            public int getIsPay() {
                return isPay;
            }

            public void setIsPay(int isPay) {
                this.isPay = isPay;
            }

            public int getCampPeriodState() {
                return campPeriodState;
            }

            public void setCampPeriodState(int campPeriodState) {
                this.campPeriodState = campPeriodState;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public long getUnlockTime() {
                return unlockTime;
            }

            public void setUnlockTime(long unlockTime) {
                this.unlockTime = unlockTime;
            }

            public int getSeriesId() {
                return seriesId;
            }

            public void setSeriesId(int seriesId) {
                this.seriesId = seriesId;
            }

            public String getCycle() {
                return cycle;
            }

            public void setCycle(String cycle) {
                this.cycle = cycle;
            }
        }
    }
}
