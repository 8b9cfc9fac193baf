/*
 * Holds a series detail response: a code and a message with one DataBean. The DataBean carries the
 * series title, list image, content, counters, price, payment, distribution and activity flags,
 * and a DiscountInfoBean that may be null, holding its own id, name, image, discount price, start
 * and end times and preferential period. All values are plain fields behind getters and setters,
 * and the numeric codes follow the inline comments on each field.
 */
package com.fenvovia.ycxsx.bean;

public class SeriesInfo {

    private String code;
    /**
     * Stays null until setData is called, so callers must check it before reading any series
     * field.
     */
    private DataBean data;
    private String message;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String seriesTitle;
        private String seriesListImg;
        private String seriesContent;
        /**
         * These counters read 0 when never set, so a series with missing data shows zero updates,
         * comments and views instead of failing.
         */
        private int updateNum;
        private int commentNum;
        private int showLookNum;
        private int totalNum;
        private int showLookTime;
        /**
         * The reference stays null until it is set, so discount fields need a null check first.
         * Its id is separate from the series id below.
         */
        private DiscountInfoBean discountInfo;
        private int seriesType;//	数字 			系列类型1 音频系列 2专题系列
        /**
         * An unset value reads 0, which by this code list means no activity.
         */
        private int isActivity;//	数字			系列活动状态0无活动 1限时折扣 2折扣券
        private int id;//		系列id
        private double seriesPrice;//	数字			系列价格
        /**
         * An unset value reads 0, which by this code list means not paid.
         */
        private int isPay;//	数字			是否支付过 0,没支付过 1支付过
        private int isFission;//		商品是否启用分销 0,否 1,是
        private int hasConfGiftCard;//	数字			后台是否启用优惠券转让0,否 1,是
        private int productType;//		数字			产品类型 1音频 2专题 3视频 5小程序

        public int getProductType() {
            return productType;
        }

        public void setProductType(int productType) {
            this.productType = productType;
        }

        public int getHasConfGiftCard() {
            return hasConfGiftCard;
        }

        public void setHasConfGiftCard(int hasConfGiftCard) {
            this.hasConfGiftCard = hasConfGiftCard;
        }

        public int getIsFission() {
            return isFission;
        }

        public void setIsFission(int isFission) {
            this.isFission = isFission;
        }

        public int getIsPay() {
            return isPay;
        }

        public void setIsPay(int isPay) {
            this.isPay = isPay;
        }

        public double getSeriesPrice() {
            return seriesPrice;
        }

        public void setSeriesPrice(double seriesPrice) {
            this.seriesPrice = seriesPrice;
        }

        public int getShowLookTime() {
            return showLookTime;
        }

        public void setShowLookTime(int showLookTime) {
            this.showLookTime = showLookTime;
        }

        public int getUpdateNum() {
            return updateNum;
        }

        public void setUpdateNum(int updateNum) {
            this.updateNum = updateNum;
        }

        public String getSeriesListImg() {
            return seriesListImg;
        }

        public void setSeriesListImg(String seriesListImg) {
            this.seriesListImg = seriesListImg;
        }

        public String getSeriesTitle() {
            return seriesTitle;
        }

        public void setSeriesTitle(String seriesTitle) {
            this.seriesTitle = seriesTitle;
        }

        public int getCommentNum() {
            return commentNum;
        }

        public void setCommentNum(int commentNum) {
            this.commentNum = commentNum;
        }

        public int getShowLookNum() {
            return showLookNum;
        }

        public void setShowLookNum(int showLookNum) {
            this.showLookNum = showLookNum;
        }

        public DiscountInfoBean getDiscountInfo() {
            return discountInfo;
        }

        public void setDiscountInfo(DiscountInfoBean discountInfo) {
            this.discountInfo = discountInfo;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }

        public int getSeriesType() {
            return seriesType;
        }

        public void setSeriesType(int seriesType) {
            this.seriesType = seriesType;
        }

        public int getIsActivity() {
            return isActivity;
        }

        public void setIsActivity(int isActivity) {
            this.isActivity = isActivity;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getSeriesContent() {
            return seriesContent;
        }

        public void setSeriesContent(String seriesContent) {
            this.seriesContent = seriesContent;
        }

        /**
         * Discount details. startTime and endTime are longs, unlike the int fields, so values past
         * the int range fit, and nothing here checks that startTime comes before endTime.
         */
        public static class DiscountInfoBean {

            private String discountImg;
            private long startTime;
            private long endTime;
            private String name;
            private double discountPrice;
            private int id;
            private int preferentialPeriod;

            public int getPreferentialPeriod() {
                return preferentialPeriod;
            }

            public void setPreferentialPeriod(int preferentialPeriod) {
                this.preferentialPeriod = preferentialPeriod;
            }

            public String getDiscountImg() {
                return discountImg;
            }

            public void setDiscountImg(String discountImg) {
                this.discountImg = discountImg;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public double getDiscountPrice() {
                return discountPrice;
            }

            public void setDiscountPrice(double discountPrice) {
                this.discountPrice = discountPrice;
            }

            public long getStartTime() {
                return startTime;
            }

            public void setStartTime(long startTime) {
                this.startTime = startTime;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public long getEndTime() {
                return endTime;
            }

            public void setEndTime(long endTime) {
                this.endTime = endTime;
            }
        }
    }
}
