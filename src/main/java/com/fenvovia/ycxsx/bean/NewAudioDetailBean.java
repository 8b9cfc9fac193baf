/*
 * Holds a response made of a code string, a message string and a data payload that describes a
 * series and its paged list of items. NewAudioDetailBean wraps one DataBean. That DataBean owns a
 * PageResultBean, whose list holds ResultBean entries, along with optional DiscountInfoBean,
 * ExchangeBean, UserInterestBean and CouponBean objects. Every method is a getter that returns a
 * private field or a setter that overwrites it, with no validation, copying, derived values or
 * required call order. Nested objects start as null and numbers start at zero, except currentType,
 * which starts at -1. Readers walking from data to pageResult to result must check each link for
 * null.
 */
package com.fenvovia.ycxsx.bean;

import java.util.List;

/**
 * DataBean and the other nested types are static, so they keep no reference back to an enclosing
 * NewAudioDetailBean and can be passed around on their own.
 */
public class NewAudioDetailBean {


    /**
     * The code is kept as a String, so checks against an expected status must use equals rather
     * than ==. It reads as null until setCode is called.
     */
    private String code;
    private String message;
    /**
     * Stays null until setData is called. getData then returns the very DataBean instance that was
     * passed in, so changes made through either reference are shared.
     */
    private DataBean data;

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
     * Can be created with new NewAudioDetailBean.DataBean() without an outer instance. Its int
     * fields default to 0, so an unset count and a real count of 0 read the same.
     */
    public static class DataBean {
        private DiscountInfoBean discountInfo;
        private PageResultBean pageResult;
        private int commentNum;
        /**
         * String fields such as seriesListImg, seriesContent and seriesTitle stay null until set,
         * and nothing here checks their format or emptiness.
         */
        private String seriesListImg;
        private int isObtainFreeInterest;
        private ExchangeBean exchange;
        private int id;
        private String seriesContent;
        private int seriesType;
        /**
         * totalNum is stored separately from PageResultBean.totalCount and from the size of the
         * result list, and nothing keeps the three in agreement.
         */
        private int totalNum;
        private int remainLookNum;
        private String seriesTitle;
        /**
         * The price is a double, so fractional amounts are held in binary floating point. The
         * class itself does no rounding or currency handling.
         */
        private double seriesPrice;
        private int showLookTime;
        /**
         * isPay is an int, not a boolean, and its setter accepts any int value. The same holds for
         * actStatus, showCenterBarStatus and isObtainFreeInterest, so no 0/1 range is enforced.
         */
        private int isPay;
        private int actStatus;
        private int surplusLearnDays;
        private int showCenterBarStatus;
        /**
         * userInterest and coupon stay null until set. UserInterestBean has its own isPay and
         * seriesId fields, which are not kept in step with this class's isPay or id.
         */
        private UserInterestBean userInterest;
        private CouponBean coupon;
        private int alreadyLearnNum;
        private int freeLearnNum;
        /**
         * obtainTotalDays and surplusLearnDays also exist as fields on ExchangeBean. The two
         * copies are independent, and setting one never changes the other.
         */
        private int obtainTotalDays;
        private int updateNum;

        public UserInterestBean getUserInterest() {
            return userInterest;
        }

        public void setUserInterest(UserInterestBean userInterest) {
            this.userInterest = userInterest;
        }

        public CouponBean getCoupon() {
            return coupon;
        }

        public void setCoupon(CouponBean coupon) {
            this.coupon = coupon;
        }

        public int getObtainTotalDays() {
            return obtainTotalDays;
        }

        public void setObtainTotalDays(int obtainTotalDays) {
            this.obtainTotalDays = obtainTotalDays;
        }

        public int getAlreadyLearnNum() {
            return alreadyLearnNum;
        }

        public void setAlreadyLearnNum(int alreadyLearnNum) {
            this.alreadyLearnNum = alreadyLearnNum;
        }

        public int getFreeLearnNum() {
            return freeLearnNum;
        }

        public void setFreeLearnNum(int freeLearnNum) {
            this.freeLearnNum = freeLearnNum;
        }

        public int getShowCenterBarStatus() {
            return showCenterBarStatus;
        }

        public void setShowCenterBarStatus(int showCenterBarStatus) {
            this.showCenterBarStatus = showCenterBarStatus;
        }

        public int getSurplusLearnDays() {
            return surplusLearnDays;
        }

        public void setSurplusLearnDays(int surplusLearnDays) {
            this.surplusLearnDays = surplusLearnDays;
        }

        /**
         * These accessors serve a field declared just below them rather than with the other
         * fields. The position changes nothing, and like the other ints it defaults to 0.
         */
        public int getTrySeeOrListenNum() {
            return trySeeOrListenNum;
        }

        public void setTrySeeOrListenNum(int trySeeOrListenNum) {
            this.trySeeOrListenNum = trySeeOrListenNum;
        }

        private int trySeeOrListenNum;

        public int getActStatus() {
            return actStatus;
        }

        public void setActStatus(int actStatus) {
            this.actStatus = actStatus;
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

        public int getIsObtainFreeInterest() {
            return isObtainFreeInterest;
        }

        public void setIsObtainFreeInterest(int isObtainFreeInterest) {
            this.isObtainFreeInterest = isObtainFreeInterest;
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

        public DiscountInfoBean getDiscountInfo() {
            return discountInfo;
        }

        public void setDiscountInfo(DiscountInfoBean discountInfo) {
            this.discountInfo = discountInfo;
        }

        public ExchangeBean getExchange() {
            return exchange;
        }

        public void setExchange(ExchangeBean exchange) {
            this.exchange = exchange;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getRemainLookNum() {
            return remainLookNum;
        }

        public void setRemainLookNum(int remainLookNum) {
            this.remainLookNum = remainLookNum;
        }

        public PageResultBean getPageResult() {
            return pageResult;
        }

        public void setPageResult(PageResultBean pageResult) {
            this.pageResult = pageResult;
        }

        public String getSeriesContent() {
            return seriesContent;
        }

        public void setSeriesContent(String seriesContent) {
            this.seriesContent = seriesContent;
        }

        /**
         * An optional discount block that is null on DataBean until setDiscountInfo is called.
         * startTime and endTime are longs, so values above 2,147,483,647 fit, but nothing checks
         * that startTime precedes endTime or compares either one with a clock.
         */
        public static class DiscountInfoBean {
            private long endTime;
            private int id;
            private long startTime;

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

            /**
             * discountPrice is a double that is stored independently of seriesPrice. Nothing here
             * subtracts it, compares it or applies it to the series price.
             */
            private double discountPrice;
            private String name;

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

        /**
         * Holds paging metadata plus the items of one page. pageNum, pageSize, totalCount and
         * totalPages are kept exactly as set, and nothing recomputes one from another. For
         * example, totalCount 25 with pageSize 10 does not force totalPages to 3.
         */
        public static class PageResultBean {
            private int pageNum;
            private int pageSize;
            private int totalCount;
            private int totalPages;
            /**
             * Null until setResult is called, so callers iterating it must check for null before
             * looping.
             */
            private List<ResultBean> result;

            public int getPageNum() {
                return pageNum;
            }

            public void setPageNum(int pageNum) {
                this.pageNum = pageNum;
            }

            public int getPageSize() {
                return pageSize;
            }

            public void setPageSize(int pageSize) {
                this.pageSize = pageSize;
            }

            public int getTotalCount() {
                return totalCount;
            }

            public void setTotalCount(int totalCount) {
                this.totalCount = totalCount;
            }

            public int getTotalPages() {
                return totalPages;
            }

            public void setTotalPages(int totalPages) {
                this.totalPages = totalPages;
            }

            public List<ResultBean> getResult() {
                return result;
            }

            /**
             * Stores the caller's list reference itself, with no copy, and getResult hands back
             * that same list. Adding or removing ResultBean items through either side therefore
             * changes what the other side sees.
             */
            public void setResult(List<ResultBean> result) {
                this.result = result;
            }

            /**
             * One entry of the paged list. Its seriesId is a separate field and is not checked
             * against the enclosing DataBean's id.
             */
            public static class ResultBean {
                private int gratis;
                private int id;
                private int isShowLook;
                private int seriesId;
                private String courseAudioImg;
                /**
                 * courseAudioSize and courseTime are Strings rather than numbers, so the caller
                 * must parse the text before doing any arithmetic or numeric sorting on them.
                 */
                private String courseAudioSize;
                private String courseTitle;
                private String courseAudioUrl;
                private String courseListImg;
                private String courseTime;
                private int currentIndex;
                private int courseViewCount;
                private String courseContent;
                /**
                 * currentType alone starts at -1 instead of the int default 0. A freshly built
                 * ResultBean can therefore be told apart from one whose currentType was explicitly
                 * set to 0.
                 */
                private int currentType = -1;
                private String courseDetail;

                public String getCourseDetail() {
                    return courseDetail;
                }

                public void setCourseDetail(String courseDetail) {
                    this.courseDetail = courseDetail;
                }

                public int getGratis() {
                    return gratis;
                }

                public void setGratis(int gratis) {
                    this.gratis = gratis;
                }

                public int getCurrentType() {
                    return currentType;
                }

                public void setCurrentType(int currentType) {
                    this.currentType = currentType;
                }

                public String getCourseTitle() {
                    return courseTitle;
                }

                public void setCourseTitle(String courseTitle) {
                    this.courseTitle = courseTitle;
                }

                public String getCourseAudioUrl() {
                    return courseAudioUrl;
                }

                public void setCourseAudioUrl(String courseAudioUrl) {
                    this.courseAudioUrl = courseAudioUrl;
                }

                public int getCourseViewCount() {
                    return courseViewCount;
                }

                public void setCourseViewCount(int courseViewCount) {
                    this.courseViewCount = courseViewCount;
                }

                public String getCourseAudioImg() {
                    return courseAudioImg;
                }

                public void setCourseAudioImg(String courseAudioImg) {
                    this.courseAudioImg = courseAudioImg;
                }

                public int getIsShowLook() {
                    return isShowLook;
                }

                public void setIsShowLook(int isShowLook) {
                    this.isShowLook = isShowLook;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getCourseListImg() {
                    return courseListImg;
                }

                public void setCourseListImg(String courseListImg) {
                    this.courseListImg = courseListImg;
                }

                public String getCourseAudioSize() {
                    return courseAudioSize;
                }

                public void setCourseAudioSize(String courseAudioSize) {
                    this.courseAudioSize = courseAudioSize;
                }

                public int getCurrentIndex() {
                    return currentIndex;
                }

                public void setCurrentIndex(int currentIndex) {
                    this.currentIndex = currentIndex;
                }

                public int getSeriesId() {
                    return seriesId;
                }

                public void setSeriesId(int seriesId) {
                    this.seriesId = seriesId;
                }


                public String getCourseContent() {
                    return courseContent;
                }

                public void setCourseContent(String courseContent) {
                    this.courseContent = courseContent;
                }

                public String getCourseTime() {
                    return courseTime;
                }

                public void setCourseTime(String courseTime) {
                    this.courseTime = courseTime;
                }
            }
        }

        /**
         * cardId is a primitive int here, so an absent card reads as 0 rather than null. The quota
         * and day counts are likewise plain ints with no range check.
         */
        public static class ExchangeBean {
            private int cardId;
            private int giftDays;
            private int obtainTotalDays;
            private int surplusQuota;
            private int surplusLearnDays;

            public int getCardId() {
                return cardId;
            }

            public void setCardId(int cardId) {
                this.cardId = cardId;
            }

            public int getGiftDays() {
                return giftDays;
            }

            public void setGiftDays(int giftDays) {
                this.giftDays = giftDays;
            }

            public int getObtainTotalDays() {
                return obtainTotalDays;
            }

            public void setObtainTotalDays(int obtainTotalDays) {
                this.obtainTotalDays = obtainTotalDays;
            }

            public int getSurplusQuota() {
                return surplusQuota;
            }

            public void setSurplusQuota(int surplusQuota) {
                this.surplusQuota = surplusQuota;
            }

            public int getSurplusLearnDays() {
                return surplusLearnDays;
            }

            public void setSurplusLearnDays(int surplusLearnDays) {
                this.surplusLearnDays = surplusLearnDays;
            }
        }

        /**
         * productPrice is a double while productPreAmount is an int, so only productPrice can hold
         * fractional amounts. Mixing the two in arithmetic widens the int to double.
         */
        public static class UserInterestBean {
            private int productType;
            private int memberProduct;
            private int productId;
            private int productPreAmount;
            private int joinBookClass;
            private double productPrice;
            private int memberPay;
            private int seriesId;
            private int seriesPay;
            private int isPay;

            public int getProductId() {
                return productId;
            }

            public void setProductId(int productId) {
                this.productId = productId;
            }

            public int getProductType() {
                return productType;
            }

            public void setProductType(int productType) {
                this.productType = productType;
            }

            public double getProductPrice() {
                return productPrice;
            }

            public void setProductPrice(double productPrice) {
                this.productPrice = productPrice;
            }

            public int getMemberPay() {
                return memberPay;
            }

            public void setMemberPay(int memberPay) {
                this.memberPay = memberPay;
            }

            public int getSeriesPay() {
                return seriesPay;
            }

            public void setSeriesPay(int seriesPay) {
                this.seriesPay = seriesPay;
            }

            public int getIsPay() {
                return isPay;
            }

            public void setIsPay(int isPay) {
                this.isPay = isPay;
            }

            public int getMemberProduct() {
                return memberProduct;
            }

            public void setMemberProduct(int memberProduct) {
                this.memberProduct = memberProduct;
            }

            public int getJoinBookClass() {
                return joinBookClass;
            }

            public void setJoinBookClass(int joinBookClass) {
                this.joinBookClass = joinBookClass;
            }

            public int getSeriesId() {
                return seriesId;
            }

            public void setSeriesId(int seriesId) {
                this.seriesId = seriesId;
            }

            public int getProductPreAmount() {
                return productPreAmount;
            }

            public void setProductPreAmount(int productPreAmount) {
                this.productPreAmount = productPreAmount;
            }
        }

        /**
         * discountAmount is a double and expireTime is a long. The class does not compare
         * expireTime with the current time or apply discountAmount to any price, and discountType,
         * couponType and showState are unchecked ints.
         */
        public static class CouponBean {
            private int couponId;
            private String couponName;
            private int couponType;
            private int discountType;
            private double discountAmount;
            private long expireTime;
            private int showState;

            public int getCouponId() {
                return couponId;
            }

            public void setCouponId(int couponId) {
                this.couponId = couponId;
            }

            public String getCouponName() {
                return couponName;
            }

            public void setCouponName(String couponName) {
                this.couponName = couponName;
            }

            public int getCouponType() {
                return couponType;
            }

            public void setCouponType(int couponType) {
                this.couponType = couponType;
            }

            public int getDiscountType() {
                return discountType;
            }

            public void setDiscountType(int discountType) {
                this.discountType = discountType;
            }

            public double getDiscountAmount() {
                return discountAmount;
            }

            public void setDiscountAmount(double discountAmount) {
                this.discountAmount = discountAmount;
            }

            public long getExpireTime() {
                return expireTime;
            }

            public void setExpireTime(long expireTime) {
                this.expireTime = expireTime;
            }

            public int getShowState() {
                return showState;
            }

            public void setShowState(int showState) {
                this.showState = showState;
            }
        }
    }
}
