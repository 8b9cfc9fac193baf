/*
 * Holds a tree of plain mutable objects: an outer object with a code, a message and one DataBean,
 * which holds one RecentUpdateBean and three lists of RecentLearningBean, ExcellentSeriesBean and
 * HotRecommendsBean items, the last of which nests a further list of HotRecommendBean. No method
 * computes or checks anything. Each getter returns its stored field and each setter replaces it,
 * so values go in through setters or tools that write the fields and come out through getters.
 * Until set, references are null and numeric fields are zero.
 */
package com.fenvovia.ycxsx.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Declares no constructor, so the implicit no-argument one gives an instance whose code, data and
 * message are all null. Unlike its nested types, this class does not implement Serializable. Java
 * serialization therefore accepts a DataBean on its own but throws NotSerializableException for an
 * instance of this outer class.
 */
public class collegeCenterBean {

    private String code;
    /**
     * Holds the very reference passed to setData, and getData returns that same object, so changes
     * made through it are seen by every holder of this bean.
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

    /**
     * Static, so it can be created without an outer instance and serialized without pulling an
     * outer object along. Serialization succeeds only if the list objects stored in its three List
     * fields are themselves serializable, because the List interface does not guarantee that.
     */
    public static class DataBean implements Serializable {
        /**
         * Stays 0 when never set, so a zero here cannot be told apart from a missing value.
         */
        private int productType;
        private RecentUpdateBean recentUpdate;
        /**
         * The three lists are stored by reference, not copied, and are null until set, so callers
         * must check for null before iterating.
         */
        private List<RecentLearningBean> recentLearning;
        private List<ExcellentSeriesBean> excellentSeries;
        private List<HotRecommendsBean> hotRecommends;

        public int getProductType() {
            return productType;
        }

        public void setProductType(int productType) {
            this.productType = productType;
        }

        public RecentUpdateBean getRecentUpdate() {
            return recentUpdate;
        }

        public void setRecentUpdate(RecentUpdateBean recentUpdate) {
            this.recentUpdate = recentUpdate;
        }

        public List<RecentLearningBean> getRecentLearning() {
            return recentLearning;
        }

        /**
         * Keeps the caller's list object, so later edits the caller makes to that list show
         * through getRecentLearning.
         */
        public void setRecentLearning(List<RecentLearningBean> recentLearning) {
            this.recentLearning = recentLearning;
        }

        public List<ExcellentSeriesBean> getExcellentSeries() {
            return excellentSeries;
        }

        public void setExcellentSeries(List<ExcellentSeriesBean> excellentSeries) {
            this.excellentSeries = excellentSeries;
        }

        public List<HotRecommendsBean> getHotRecommends() {
            return hotRecommends;
        }

        public void setHotRecommends(List<HotRecommendsBean> hotRecommends) {
            this.hotRecommends = hotRecommends;
        }

        /**
         * Serializable and static like its siblings. It carries the richest set of series fields
         * in this file, and none of them is validated or derived from another.
         */
        public static class RecentUpdateBean implements Serializable {

            private int id;
            private String seriesTitle;
            private int seriesType;
            private String seriesDetail;
            private String seriesListImg;
            private int seriesViewCount;
            /**
             * Both prices are binary doubles, so decimal amounts are only approximated: 0.1 plus
             * 0.2 gives 0.30000000000000004, not 0.3. Exact sums or equality tests need rounding
             * or BigDecimal.
             */
            private double seriesPrice;
            private double discountPrice;
            private int seriesPay;
            private int totalNum;
            /**
             * An int rather than a boolean, so any int is accepted; nothing here limits it to
             * particular values.
             */
            private int existCoupon;
            private int memberTabState;
            /**
             * No range is enforced: a value of 150 or -1 is stored and returned unchanged, and it
             * is not tied to totalNum in any way.
             */
            private int learnProgress;

            public int getExistCoupon() {
                return existCoupon;
            }

            public void setExistCoupon(int existCoupon) {
                this.existCoupon = existCoupon;
            }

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

            public int getTotalNum() {
                return totalNum;
            }

            public void setTotalNum(int totalNum) {
                this.totalNum = totalNum;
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
        }

        /**
         * Has the same four fields as the matching ones in RecentUpdateBean, with the same names
         * and types, but shares no code with it, so a change to one type does not reach the other.
         */
        public static class RecentLearningBean implements Serializable {

            private int id;
            private String seriesTitle;
            private String seriesListImg;
            private int seriesType;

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

            public String getSeriesListImg() {
                return seriesListImg;
            }

            public void setSeriesListImg(String seriesListImg) {
                this.seriesListImg = seriesListImg;
            }

            public int getSeriesType() {
                return seriesType;
            }

            public void setSeriesType(int seriesType) {
                this.seriesType = seriesType;
            }
        }

        /**
         * Uses recommendTitle and seriesRecommendImg rather than the seriesTitle and seriesListImg
         * names used by the other item types, so code that reads items generically must treat this
         * type separately.
         */
        public static class ExcellentSeriesBean implements Serializable {

            private int id;
            private int seriesType;
            private String recommendTitle;
            private String seriesRecommendImg;
            private int seriesViewCount;
            /**
             * Typed as Object, so it holds whatever is passed to setRecommendDetail. Readers must
             * check its runtime type before casting. If the value is not serializable, serializing
             * the enclosing bean throws NotSerializableException.
             */
            private Object recommendDetail;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getRecommendTitle() {
                return recommendTitle;
            }

            public void setRecommendTitle(String recommendTitle) {
                this.recommendTitle = recommendTitle;
            }

            public Object getRecommendDetail() {
                return recommendDetail;
            }

            public void setRecommendDetail(Object recommendDetail) {
                this.recommendDetail = recommendDetail;
            }

            public int getSeriesType() {
                return seriesType;
            }

            public void setSeriesType(int seriesType) {
                this.seriesType = seriesType;
            }

            public String getSeriesRecommendImg() {
                return seriesRecommendImg;
            }

            public void setSeriesRecommendImg(String seriesRecommendImg) {
                this.seriesRecommendImg = seriesRecommendImg;
            }

            public int getSeriesViewCount() {
                return seriesViewCount;
            }

            public void setSeriesViewCount(int seriesViewCount) {
                this.seriesViewCount = seriesViewCount;
            }
        }

        /**
         * Groups a list of HotRecommendBean items under product and module fields. The grouping is
         * only structural: nothing here checks that the items belong to productId or
         * productModuleId.
         */
        public static class HotRecommendsBean implements Serializable {

            private int productId;
            private String moduleName;
            private String bannerUrl;
            private int productModuleId;
            /**
             * Null until setHotRecommend runs, and kept by reference, so an empty group and an
             * unset one differ: the first gives an empty list, the second gives null.
             */
            private List<HotRecommendBean> hotRecommend;

            public int getProductModuleId() {
                return productModuleId;
            }

            public void setProductModuleId(int productModuleId) {
                this.productModuleId = productModuleId;
            }

            public int getProductId() {
                return productId;
            }

            public void setProductId(int productId) {
                this.productId = productId;
            }

            public String getModuleName() {
                return moduleName;
            }

            public void setModuleName(String moduleName) {
                this.moduleName = moduleName;
            }

            public String getBannerUrl() {
                return bannerUrl;
            }

            public void setBannerUrl(String bannerUrl) {
                this.bannerUrl = bannerUrl;
            }

            public List<HotRecommendBean> getHotRecommend() {
                return hotRecommend;
            }

            public void setHotRecommend(List<HotRecommendBean> hotRecommend) {
                this.hotRecommend = hotRecommend;
            }

            /**
             * Has the same four fields as RecentLearningBean but is a separate type nested one
             * level deeper, so values must be copied field by field to move between the two.
             */
            public static class HotRecommendBean implements Serializable{

                private int id;
                private String seriesTitle;
                private int seriesType;
                private String seriesListImg;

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

                public String getSeriesListImg() {
                    return seriesListImg;
                }

                public void setSeriesListImg(String seriesListImg) {
                    this.seriesListImg = seriesListImg;
                }
            }
        }
    }
}
