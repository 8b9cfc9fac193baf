/*
 * Holds a response made of a string code, a string message and one nested data object, built only
 * from plain fields with matching getters and setters. The data object carries series-level text,
 * counts, flags and a price, four nested detail beans and a paging bean whose result list holds
 * per-item records. Every setter stores its argument as given, with no validation or copying, and
 * every getter returns the stored value or reference, so objects and lists passed in or handed out
 * stay shared with the caller. Nothing is computed between fields, so any agreement between
 * related values rests entirely on whoever fills the bean.
 */
package com.fenvovia.ycxsx.bean;

import java.util.List;

public class NewVideoDetailBean {

    /**
     * code is kept as a String, not a number, so checks against it have to be string comparisons;
     * it stays null until setCode is called.
     */
    private String code;
    private String message;
    /**
     * data stays null until setData is called, so a reader must check getData() before walking
     * into the nested beans, whose own references also start out null.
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
     * Counts and flags here are ints that start at 0 when never set, so an unset value cannot be
     * told apart from a real 0; no range or set of allowed values is enforced on any of them.
     */
    public static class DataBean {

        private String seriesTitle;
        /**
         * seriesPrice is a double, so amounts carry binary floating-point rounding: adding 0.1 and
         * 0.2 gives 0.30000000000000004, so sums or equality checks on prices need explicit
         * rounding.
         */
        private double seriesPrice;
        private String seriesListImg;
        /**
         * hasConfGiftCard is an int rather than a boolean, so any integer is stored as given and
         * no mapping to true or false is made in this class.
         */
        private int hasConfGiftCard;
        private CouponBean coupon;
        private int seriesType;
        /**
         * userInterest carries its own isPay and seriesId, separate from this bean's isPay and id;
         * setting one never changes the other, so the two can disagree.
         */
        private UserInterestBean userInterest;
        private DiscountInfoBean discountInfo;
        private int isObtainFreeInterest;
        private int showCenterBarStatus;
        private int updateNum;
        private int remainLookNum;
        private int trySeeOrListenNum;
        private int surplusLearnDays;
        private int commentNum;
        /**
         * exchange holds its own obtainTotalDays and surplusLearnDays, distinct from the
         * same-named fields below; nothing links the two copies, so updating one pair leaves the
         * other unchanged.
         */
        private ExchangeBean exchange;
        private int alreadyLearnNum;
        private String seriesContent;
        private int showLookTime;
        private int totalNum;
        /**
         * pageResult groups the paging numbers with the item list; it is null until set, so code
         * reading items has to check it and then its result list.
         */
        private PageResultBean pageResult;
        private int freeLearnNum;
        private int obtainTotalDays;

        /**
         * id belongs to this data object and is separate from the id and seriesId on each item in
         * pageResult's list; no check ties them together.
         */
        private int id;
        /**
         * isPay accepts any integer, like the other int flags here; this class attaches no meaning
         * to particular values.
         */
        private int isPay;
        private int actStatus;

        public int getHasConfGiftCard() {
            return hasConfGiftCard;
        }

        public void setHasConfGiftCard(int hasConfGiftCard) {
            this.hasConfGiftCard = hasConfGiftCard;
        }

        /**
         * Returns the stored reference, not a copy, so changes made through the returned object
         * show up in this bean as well.
         */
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

        public int getTrySeeOrListenNum() {
            return trySeeOrListenNum;
        }

        public void setTrySeeOrListenNum(int trySeeOrListenNum) {
            this.trySeeOrListenNum = trySeeOrListenNum;
        }

        public ExchangeBean getExchange() {
            return exchange;
        }

        public void setExchange(ExchangeBean exchange) {
            this.exchange = exchange;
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

        /**
         * Returns the same PageResultBean that was set, so paging values or the item list changed
         * through it change this bean too.
         */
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
         * totalPages, pageSize, totalCount and pageNum are stored independently and nothing
         * derives one from another: with totalCount 25 and pageSize 10 the bean still reports
         * whatever totalPages was set, which stays 0 if never set, not 3.
         */
        public static class PageResultBean {

            private int totalPages;
            private int pageSize;
            private int totalCount;
            private int pageNum;
            /**
             * result is null until setResult is called and may also be set to an empty list, so a
             * caller iterating it has to handle both cases.
             */
            private List<ResultBean> result;

            public int getTotalPages() {
                return totalPages;
            }

            public void setTotalPages(int totalPages) {
                this.totalPages = totalPages;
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

            public int getPageNum() {
                return pageNum;
            }

            public void setPageNum(int pageNum) {
                this.pageNum = pageNum;
            }

            /**
             * Returns the same list object that was set, so adding or removing entries through it
             * changes this bean's contents directly.
             */
            public List<ResultBean> getResult() {
                return result;
            }

            /**
             * Stores the caller's list reference without copying; later changes the caller makes
             * to that list also appear here.
             */
            public void setResult(List<ResultBean> result) {
                this.result = result;
            }

            /**
             * One item of the page. Durations and sizes use mixed types: courseVideoTime is an int
             * while courseTime, courseAudioSize and courseVideoSize are Strings, so those String
             * fields cannot be summed or compared numerically without parsing first.
             */
            public static class ResultBean {

                private String courseListImg;
                private String courseContent;
                /**
                 * seriesId on each item is set on its own, independent of the enclosing data
                 * object's id, so items in one list can carry differing series ids.
                 */
                private int seriesId;
                private String courseTime;
                /**
                 * currentIndex holds whatever value was set; it is not tied to the item's real
                 * position in the result list.
                 */
                private int currentIndex;
                private int id;
                private String courseTitle;
                private int isShowLook;
                private int courseVideoTime;
                /**
                 * The audio and video URL fields are plain Strings with no format check, so an
                 * empty or null URL is stored exactly as given.
                 */
                private String courseAudioUrl;
                private String courseFaceImg;
                private String courseAudioImg;
                private String courseVideoUrl;
                private String courseAudioSize;
                private String courseVideoSize;
                private int currentType;
                /**
                 * learnProgress is an int with no enforced bound; any range it is meant to stay
                 * within is not checked here.
                 */
                private int learnProgress;
                private int gratis;
                /**
                 * courseDetail, courseContent and courseTitle are independent Strings; none is
                 * derived from another.
                 */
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

                public int getLearnProgress() {
                    return learnProgress;
                }

                public void setLearnProgress(int learnProgress) {
                    this.learnProgress = learnProgress;
                }

                public int getCurrentType() {
                    return currentType;
                }

                public void setCurrentType(int currentType) {
                    this.currentType = currentType;
                }

                public int getIsShowLook() {
                    return isShowLook;
                }

                public void setIsShowLook(int isShowLook) {
                    this.isShowLook = isShowLook;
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

                public String getCourseTitle() {
                    return courseTitle;
                }

                public void setCourseTitle(String courseTitle) {
                    this.courseTitle = courseTitle;
                }

                public int getCourseVideoTime() {
                    return courseVideoTime;
                }

                public void setCourseVideoTime(int courseVideoTime) {
                    this.courseVideoTime = courseVideoTime;
                }

                public String getCourseAudioUrl() {
                    return courseAudioUrl;
                }

                public void setCourseAudioUrl(String courseAudioUrl) {
                    this.courseAudioUrl = courseAudioUrl;
                }

                public String getCourseFaceImg() {
                    return courseFaceImg;
                }

                public void setCourseFaceImg(String courseFaceImg) {
                    this.courseFaceImg = courseFaceImg;
                }

                public String getCourseAudioImg() {
                    return courseAudioImg;
                }

                public void setCourseAudioImg(String courseAudioImg) {
                    this.courseAudioImg = courseAudioImg;
                }

                public String getCourseVideoUrl() {
                    return courseVideoUrl;
                }

                public void setCourseVideoUrl(String courseVideoUrl) {
                    this.courseVideoUrl = courseVideoUrl;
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

                public String getCourseVideoSize() {
                    return courseVideoSize;
                }

                public void setCourseVideoSize(String courseVideoSize) {
                    this.courseVideoSize = courseVideoSize;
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
         * startTime and endTime carry no ordering check, so a discount whose end precedes its
         * start is stored without complaint; discountPrice is a double with the same rounding
         * behaviour as seriesPrice.
         */
        public static class DiscountInfoBean {

            /**
             * Times are longs, so values beyond int range, such as 3000000000, are stored without
             * overflow; converting them to int would wrap.
             */
            private long startTime;
            private long endTime;
            private String name;
            private String discountImg;
            private double discountPrice;
            private int id;
            /**
             * preferentialPeriod is an int with no unit or range fixed in this class.
             */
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

        /**
         * discountAmount and discountType are stored side by side, but this class never applies
         * the amount to any price, so what discountType does to the meaning of discountAmount is
         * left to readers.
         */
        public static class CouponBean {
            private int couponId;
            private String couponName;
            private int couponType;
            private double discountAmount;
            private int discountType;
            /**
             * expireTime is a long like the discount times, and no comparison with any current
             * time is made here.
             */
            private long expireTime;
            /**
             * showState, like couponType and discountType, accepts any integer with no mapping to
             * named states.
             */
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

        /**
         * The day counts and quota are plain ints kept separately: nothing keeps giftDays,
         * obtainTotalDays and surplusLearnDays consistent, so surplusLearnDays may exceed
         * obtainTotalDays if set that way.
         */
        public static class ExchangeBean {

            private int giftDays;
            private int obtainTotalDays;
            /**
             * surplusQuota can be set to a negative value, since no lower bound is checked.
             */
            private int surplusQuota;
            private int surplusLearnDays;
            private int cardId;

            public int getCardId() {
                return cardId;
            }

            public void setCardId(int cardId) {
                this.cardId = cardId;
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

            public int getGiftDays() {
                return giftDays;
            }

            public void setGiftDays(int giftDays) {
                this.giftDays = giftDays;
            }

            public int getSurplusLearnDays() {
                return surplusLearnDays;
            }

            public void setSurplusLearnDays(int surplusLearnDays) {
                this.surplusLearnDays = surplusLearnDays;
            }
        }

        /**
         * productPrice and productPreAmount are doubles stored independently; nothing subtracts
         * one from the other or checks that one stays below the other.
         */
        public static class UserInterestBean {

            /**
             * seriesPay, memberPay and isPay are three separate int flags; setting one does not
             * update the others, so readers must decide which one to consult.
             */
            private int seriesPay;
            private int productId;
            private int joinBookClass;
            private int productType;
            private int memberProduct;
            private int memberPay;
            private int isPay;
            private double productPrice;
            private double productPreAmount;
            /**
             * This seriesId is held apart from the data object's id and from each item's seriesId,
             * with no check that they match.
             */
            private int seriesId;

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

            public double getProductPreAmount() {
                return productPreAmount;
            }

            public void setProductPreAmount(double productPreAmount) {
                this.productPreAmount = productPreAmount;
            }
        }
    }
}
