/*
 * Models a response whose data holds a list of result modules, each carrying a banner, name,
 * content, progress counts and its own list of series entries. Callers walk getData, then
 * getResult, then each module's getSeriesList, so a null at any of these levels must be handled,
 * since lists stay null until set. The getters return the stored list references, so changes made
 * through a returned list show up in this object. Totals and learned counts are stored side by
 * side and are never reconciled here.
 */
package com.fenvovia.ycxsx.bean;

import java.util.List;

public class productLastBean {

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

    public static class DataBean {

        /**
         * Null until setResult runs; an empty list and a null list are distinct states that
         * callers may need to treat alike.
         */
        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        /**
         * One module; its counts, id and flag are ints that read 0 when unset, and its strings
         * read null.
         */
        public static class ResultBean {

            /**
             * Null until setSeriesList runs; the getter hands back the same list object the setter
             * stored.
             */
            private List<SeriesListBean> seriesList;
            private String bannerUrl;
            /**
             * Stored separately from learnedNum, and nothing ensures learnedNum stays at or below
             * totalNum. A progress ratio such as 3 of 10 gives 0 with int division unless a caller
             * casts first.
             */
            private int totalNum;
            private int learnedNum;
            private int id;
            private int memberPay;
            private String moduleName;
            private String moduleContent;
            /**
             * Typed as Object, so its runtime type is whatever the setter was given; callers must
             * check or cast it before use.
             */
            private Object history;

            public List<SeriesListBean> getSeriesList() {
                return seriesList;
            }

            public void setSeriesList(List<SeriesListBean> seriesList) {
                this.seriesList = seriesList;
            }

            public String getBannerUrl() {
                return bannerUrl;
            }

            public void setBannerUrl(String bannerUrl) {
                this.bannerUrl = bannerUrl;
            }

            public int getTotalNum() {
                return totalNum;
            }

            public void setTotalNum(int totalNum) {
                this.totalNum = totalNum;
            }

            public int getLearnedNum() {
                return learnedNum;
            }

            public void setLearnedNum(int learnedNum) {
                this.learnedNum = learnedNum;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getMemberPay() {
                return memberPay;
            }

            public void setMemberPay(int memberPay) {
                this.memberPay = memberPay;
            }

            public String getModuleName() {
                return moduleName;
            }

            public void setModuleName(String moduleName) {
                this.moduleName = moduleName;
            }

            public String getModuleContent() {
                return moduleContent;
            }

            public void setModuleContent(String moduleContent) {
                this.moduleContent = moduleContent;
            }

            public Object getHistory() {
                return history;
            }

            public void setHistory(Object history) {
                this.history = history;
            }

            /**
             * One series entry inside a module. It carries its own price pair and its own
             * totalNum, independent of the module's totalNum.
             */
            public static class SeriesListBean {

                private String seriesTitle;
                private String seriesDetail;
                private int seriesPay;
                private int id;
                /**
                 * An int flag stored as received; it reads 0 when unset, the same as an explicit
                 * 0.
                 */
                private int existCoupon;
                /**
                 * Kept apart from seriesPrice as a double. No rule here keeps it below
                 * seriesPrice, and both read 0.0 when unset.
                 */
                private double discountPrice;
                private double seriesPrice;
                private int seriesViewCount;
                /**
                 * An int with no range check, so any value the setter receives is stored as given.
                 */
                private int learnProgress;
                private String seriesListImg;
                private int totalNum;

                public String getSeriesTitle() {
                    return seriesTitle;
                }

                public void setSeriesTitle(String seriesTitle) {
                    this.seriesTitle = seriesTitle;
                }

                public String getSeriesDetail() {
                    return seriesDetail;
                }

                public void setSeriesDetail(String seriesDetail) {
                    this.seriesDetail = seriesDetail;
                }

                public int getSeriesPay() {
                    return seriesPay;
                }

                public void setSeriesPay(int seriesPay) {
                    this.seriesPay = seriesPay;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getExistCoupon() {
                    return existCoupon;
                }

                public void setExistCoupon(int existCoupon) {
                    this.existCoupon = existCoupon;
                }

                public double getDiscountPrice() {
                    return discountPrice;
                }

                public void setDiscountPrice(double discountPrice) {
                    this.discountPrice = discountPrice;
                }

                public double getSeriesPrice() {
                    return seriesPrice;
                }

                public void setSeriesPrice(double seriesPrice) {
                    this.seriesPrice = seriesPrice;
                }

                public int getSeriesViewCount() {
                    return seriesViewCount;
                }

                public void setSeriesViewCount(int seriesViewCount) {
                    this.seriesViewCount = seriesViewCount;
                }

                public int getLearnProgress() {
                    return learnProgress;
                }

                public void setLearnProgress(int learnProgress) {
                    this.learnProgress = learnProgress;
                }

                public String getSeriesListImg() {
                    return seriesListImg;
                }

                public void setSeriesListImg(String seriesListImg) {
                    this.seriesListImg = seriesListImg;
                }

                public int getTotalNum() {
                    return totalNum;
                }

                public void setTotalNum(int totalNum) {
                    this.totalNum = totalNum;
                }
            }
        }
    }
}
