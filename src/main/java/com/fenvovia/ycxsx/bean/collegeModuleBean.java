/*
 * Holds a code, a message and one DataBean whose fields describe a module and whose seriesList
 * holds SeriesListBean entries. Every method is a plain getter or setter that returns or replaces
 * one field, with no checks and no derived values. None of the classes here implement
 * Serializable, unlike the similar types in collegeCenterBean, so Java serialization of any of
 * them throws NotSerializableException.
 */
package com.fenvovia.ycxsx.bean;

import java.util.List;

/**
 * No constructor is declared, so a new instance has all three fields null until the setters run.
 */
public class collegeModuleBean {

    private String code;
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

    /**
     * Static nested, so instances can exist without an outer collegeModuleBean.
     */
    public static class DataBean {

        private int id;
        private int productId;
        private String moduleContent;
        private String moduleHead;
        /**
         * Stored apart from seriesList: nothing keeps it equal to seriesList.size(), so a list of
         * 3 items can sit beside a totalNum of 10.
         */
        private int totalNum;
        private int purchasedProduct;
        private int moduleSaleState;
        /**
         * A binary double, so decimal prices are approximations; comparing two of them with == can
         * fail for amounts that print the same.
         */
        private double moduleSalePrice;
        /**
         * Kept by reference and null until set, so callers must check for null before iterating.
         */
        private List<SeriesListBean> seriesList;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public String getModuleContent() {
            return moduleContent;
        }

        public void setModuleContent(String moduleContent) {
            this.moduleContent = moduleContent;
        }

        public String getModuleHead() {
            return moduleHead;
        }

        public void setModuleHead(String moduleHead) {
            this.moduleHead = moduleHead;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }

        public int getPurchasedProduct() {
            return purchasedProduct;
        }

        public void setPurchasedProduct(int purchasedProduct) {
            this.purchasedProduct = purchasedProduct;
        }

        public int getModuleSaleState() {
            return moduleSaleState;
        }

        public void setModuleSaleState(int moduleSaleState) {
            this.moduleSaleState = moduleSaleState;
        }

        public double getModuleSalePrice() {
            return moduleSalePrice;
        }

        public void setModuleSalePrice(double moduleSalePrice) {
            this.moduleSalePrice = moduleSalePrice;
        }

        public List<SeriesListBean> getSeriesList() {
            return seriesList;
        }

        public void setSeriesList(List<SeriesListBean> seriesList) {
            this.seriesList = seriesList;
        }

        /**
         * Shares many field names with RecentUpdateBean in collegeCenterBean but is an unrelated
         * type with extra counters, so data cannot be passed between the two without copying.
         */
        public static class SeriesListBean {

            private int id;
            private String seriesTitle;
            private int seriesType;
            private String seriesDetail;
            private String seriesListImg;
            private int seriesViewCount;
            private int totalNum;
            private double seriesPrice;
            private double discountPrice;
            private int seriesPay;
            /**
             * Plain ints with no unit or range fixed here; both default to 0 when unset.
             */
            private int showLookNum;
            private int showLookTime;
            private int memberTabState;
            /**
             * learnProgress, learnedNum and totalNum are set separately and never cross-checked,
             * so, for example, learnedNum 5 with totalNum 4 is accepted as is.
             */
            private int learnProgress;
            private int learnedNum;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getSeriesTitle() {
                return seriesTitle;
            }

            public void setSeriesTitle(String seriesTitle) {
                this.seriesTitle = seriesTitle;
            }

            public int getSeriesType() {
                return seriesType;
            }

            public void setSeriesType(int seriesType) {
                this.seriesType = seriesType;
            }

            public String getSeriesDetail() {
                return seriesDetail;
            }

            public void setSeriesDetail(String seriesDetail) {
                this.seriesDetail = seriesDetail;
            }

            public String getSeriesListImg() {
                return seriesListImg;
            }

            public void setSeriesListImg(String seriesListImg) {
                this.seriesListImg = seriesListImg;
            }

            public int getSeriesViewCount() {
                return seriesViewCount;
            }

            public void setSeriesViewCount(int seriesViewCount) {
                this.seriesViewCount = seriesViewCount;
            }

            public int getTotalNum() {
                return totalNum;
            }

            public void setTotalNum(int totalNum) {
                this.totalNum = totalNum;
            }

            public double getSeriesPrice() {
                return seriesPrice;
            }

            public void setSeriesPrice(double seriesPrice) {
                this.seriesPrice = seriesPrice;
            }

            public double getDiscountPrice() {
                return discountPrice;
            }

            public void setDiscountPrice(double discountPrice) {
                this.discountPrice = discountPrice;
            }

            public int getSeriesPay() {
                return seriesPay;
            }

            public void setSeriesPay(int seriesPay) {
                this.seriesPay = seriesPay;
            }

            public int getShowLookNum() {
                return showLookNum;
            }

            public void setShowLookNum(int showLookNum) {
                this.showLookNum = showLookNum;
            }

            public int getShowLookTime() {
                return showLookTime;
            }

            public void setShowLookTime(int showLookTime) {
                this.showLookTime = showLookTime;
            }

            public int getMemberTabState() {
                return memberTabState;
            }

            public void setMemberTabState(int memberTabState) {
                this.memberTabState = memberTabState;
            }

            public int getLearnProgress() {
                return learnProgress;
            }

            public void setLearnProgress(int learnProgress) {
                this.learnProgress = learnProgress;
            }

            public int getLearnedNum() {
                return learnedNum;
            }

            public void setLearnedNum(int learnedNum) {
                this.learnedNum = learnedNum;
            }
        }
    }
}
