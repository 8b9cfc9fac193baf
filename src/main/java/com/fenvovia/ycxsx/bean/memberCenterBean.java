/*
 * Groups several sections under one data object: a single new-series entry and lists of banners,
 * classify-channel entries, recent-learning entries and hot-recommend entries, each section its
 * own nested type. The outer object adds a code string. Everything is storage with getters and
 * setters. A caller walks getData() and then the section it needs, checking each for null, since
 * any section left unset stays null.
 */
package com.fenvovia.ycxsx.bean;

import java.util.List;

public class memberCenterBean {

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
         * A single object, not a list, unlike the other four sections. It is null until set.
         */
        private NewSeriesOnlineBean newSeriesOnline;
        /**
         * The four list sections are stored and returned by reference with no copy. Each is null
         * until set, which is not the same as empty.
         */
        private List<MemberBannerBean> memberBanner;
        private List<ClassifyChannelBean> classifyChannel;
        private List<RecentLearningBean> recentLearning;
        private List<HotRecommendBean> hotRecommend;

        public NewSeriesOnlineBean getNewSeriesOnline() {
            return newSeriesOnline;
        }

        public void setNewSeriesOnline(NewSeriesOnlineBean newSeriesOnline) {
            this.newSeriesOnline = newSeriesOnline;
        }

        public List<MemberBannerBean> getMemberBanner() {
            return memberBanner;
        }

        public void setMemberBanner(List<MemberBannerBean> memberBanner) {
            this.memberBanner = memberBanner;
        }

        public List<ClassifyChannelBean> getClassifyChannel() {
            return classifyChannel;
        }

        public void setClassifyChannel(List<ClassifyChannelBean> classifyChannel) {
            this.classifyChannel = classifyChannel;
        }

        public List<RecentLearningBean> getRecentLearning() {
            return recentLearning;
        }

        public void setRecentLearning(List<RecentLearningBean> recentLearning) {
            this.recentLearning = recentLearning;
        }

        public List<HotRecommendBean> getHotRecommend() {
            return hotRecommend;
        }

        public void setHotRecommend(List<HotRecommendBean> hotRecommend) {
            this.hotRecommend = hotRecommend;
        }

        /**
         * Holds only a bannerUrl string. Nothing here checks that it is a well-formed URL.
         */
        public static class ClassifyChannelBean {

            private String bannerUrl;

            public String getBannerUrl() {
                return bannerUrl;
            }

            public void setBannerUrl(String bannerUrl) {
                this.bannerUrl = bannerUrl;
            }
        }

        /**
         * Identified by a plain int id field rather than a seriesId as in other beans; unset reads
         * 0.
         */
        public static class HotRecommendBean {

            private String recommendTitle;
            /**
             * seriesViewCount and totalNum are independent ints. Neither is computed from the
             * other or from any list here.
             */
            private int seriesViewCount;
            private int id;
            private String seriesRecommendImg;
            private int totalNum;

            public String getRecommendTitle() {
                return recommendTitle;
            }

            public void setRecommendTitle(String recommendTitle) {
                this.recommendTitle = recommendTitle;
            }

            public int getSeriesViewCount() {
                return seriesViewCount;
            }

            public void setSeriesViewCount(int seriesViewCount) {
                this.seriesViewCount = seriesViewCount;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getSeriesRecommendImg() {
                return seriesRecommendImg;
            }

            public void setSeriesRecommendImg(String seriesRecommendImg) {
                this.seriesRecommendImg = seriesRecommendImg;
            }

            public int getTotalNum() {
                return totalNum;
            }

            public void setTotalNum(int totalNum) {
                this.totalNum = totalNum;
            }
        }

        /**
         * Describes a banner. skipType, sourceId, productType and isPay are bare ints with no
         * meaning fixed here, and skipUrl and imgUrl are strings. Whether skipUrl or sourceId
         * applies for a given skipType is decided by the code that reads the banner.
         */
        public static class MemberBannerBean {

            private int skipType;
            private int sourceId;
            private int productType;
            /**
             * An int, not a boolean, so any value including 2 or -1 is stored. Treating it as a
             * flag is the caller's choice.
             */
            private int isPay;
            /**
             * Null until set. This class does not check that it is a usable link or that it agrees
             * with skipType.
             */
            private String skipUrl;
            private String imgUrl;

            public int getSkipType() {
                return skipType;
            }

            public void setSkipType(int skipType) {
                this.skipType = skipType;
            }

            public int getSourceId() {
                return sourceId;
            }

            public void setSourceId(int sourceId) {
                this.sourceId = sourceId;
            }

            public int getProductType() {
                return productType;
            }

            public void setProductType(int productType) {
                this.productType = productType;
            }

            public int getIsPay() {
                return isPay;
            }

            public void setIsPay(int isPay) {
                this.isPay = isPay;
            }

            public String getSkipUrl() {
                return skipUrl;
            }

            public void setSkipUrl(String skipUrl) {
                this.skipUrl = skipUrl;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }
        }

        /**
         * The smallest section entry: a list image string, a title and an int id, all with default
         * values until set.
         */
        public static class RecentLearningBean {

            private String seriesListImg;
            private String seriesTitle;
            private int id;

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

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }
        }

        /**
         * The richest section. It holds two doubles for prices, ints for payment, book-class,
         * coupon and progress fields, and strings for title, detail and image.
         */
        public static class NewSeriesOnlineBean {

            /**
             * seriesPay and joinBookClass are ints, not booleans, so any value is kept, and unset
             * reads 0.
             */
            private int seriesPay;
            private int id;
            private int joinBookClass;
            private String seriesTitle;
            private String seriesDetail;
            /**
             * seriesPrice and discountPrice are independent doubles. Nothing here computes one
             * from the other or requires discountPrice ≤ seriesPrice, so for example 99.0 and
             * 120.0 are both kept as given.
             */
            private double seriesPrice;
            /**
             * An int rather than a boolean. Nothing here links it to discountPrice, so a caller
             * cannot infer one from the other.
             */
            private int existCoupon;
            private double discountPrice;
            private int seriesViewCount;
            /**
             * An int with no range check, so 150 or -5 is stored as given. A caller that scales it
             * for display has to clamp it itself.
             */
            private int learnProgress;
            private String seriesListImg;
            /**
             * Independent of learnProgress. Nothing here derives a ratio or count from the two, so
             * a caller that wants one computes it.
             */
            private int totalNum;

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

            public int getJoinBookClass() {
                return joinBookClass;
            }

            public void setJoinBookClass(int joinBookClass) {
                this.joinBookClass = joinBookClass;
            }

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

            public double getSeriesPrice() {
                return seriesPrice;
            }

            public void setSeriesPrice(double seriesPrice) {
                this.seriesPrice = seriesPrice;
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
