/*
 * Holds a code, a message and a DataBean payload. The payload has series-level scalars, three
 * nested objects (exchange, userInterest, discountInfo), a courseHistory object and a list of
 * SeriesDirectoryListBean. Each directory entry holds its own list of CourseListBean, so the data
 * forms a two-level tree under the payload. Every type is a mutable holder with a default
 * constructor and getter/setter pairs, and none of them has logic. Nothing is computed, copied or
 * validated here: an unset int or double reads 0 and an unset reference reads null. Every class
 * implements Serializable, so the whole graph can pass through Java object serialization.
 */
package com.fenvovia.ycxsx.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives the stream version from the class shape.
 * Adding, removing or retyping a field makes earlier serialized instances fail to load with
 * InvalidClassException. The same applies to each nested class, because each is serialized as its
 * own class.
 */
public class AudioCatelogBean implements Serializable {

    /**
     * code and message are raw strings that this class never parses or compares, so any check on
     * code belongs to the caller, and a value never set stays null.
     */
    private String code;
    private String message;
    /**
     * data is the only way into the nested payload and stays null until setData runs, so callers
     * must null-check getData() before reading any series field.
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
     * Being a static nested class, it needs no enclosing AudioCatelogBean instance. AudioClass
     * also has an unrelated nested type named DataBean, so code that uses both must write the
     * qualified names.
     */
    public static class DataBean implements Serializable {

        private int id;
        /**
         * An int, so it reads 0 until set. Nothing here decrements it or compares it with
         * trySeeOrListenNum or freeLearnNum, so any such rule lives with the callers.
         */
        private int remainLookNum;//视频剩余可观看次数
        /**
         * Stored apart from remainLookNum and showLookTime, and no method links the three, so
         * setting one leaves the other two as they were.
         */
        private int trySeeOrListenNum;
        private int showLookTime;
        private int obtainTotalDays;
        /**
         * exchangeQuota here and surplusQuota on ExchangeBean are unlinked ints. For example,
         * setting exchangeQuota to 3 leaves getExchange().getSurplusQuota() at whatever it held
         * before.
         */
        private int exchangeQuota;
        /**
         * exchange, userInterest and discountInfo are separate objects that each stay null until
         * set, and none is filled from another.
         */
        private ExchangeBean exchange;
        private UserInterestBean userInterest;
        private DiscountInfoBean discountInfo;
        private int seriesType;
        /**
         * The String fields keep exactly what is set, including null and the empty string, and
         * nothing here trims or checks them.
         */
        private String seriesTitle;
        private String seriesContent;
        private String seriesListImg;
        /**
         * As a double it carries binary rounding: 0.1 + 0.2 yields 0.30000000000000004. Sums and
         * comparisons of prices need rounding or a BigDecimal conversion in the caller.
         */
        private double seriesPrice;
        private int directoryStructure;
        private String seriesDetail;
        /**
         * No range is enforced, so a negative value or one above any maximum is stored as given.
         */
        private int seriesLearnProgress;
        private int seriesViewCount;
        /**
         * totalNum, updateNum, freeLearnNum and alreadyLearnNum are independent counters, and none
         * is derived from seriesDirectoryList. A payload with totalNum 10 can hold a directory
         * tree with any number of courses.
         */
        private int totalNum;
        /**
         * isOnline and the other flag-like fields (isPay, isFission, isHasHistory,
         * isObtainFreeInterest, hasConfGiftCard, actStatus, showCenterBarStatus) are ints, not
         * booleans. They accept any int, not only 0 and 1, and an unset one reads 0.
         */
        private int isOnline;
        private int updateNum;
        private int freeLearnNum;//视频免费学习开放数量(学生限制免费观看)
        private int surplusLearnDays;
        private int alreadyLearnNum;
        private int commentNum;
        private int isPay;
        private String payExplain;
        private int showCenterBarStatus;
        private int hasConfGiftCard;
        private int actStatus;
        private int isHasHistory;
        private int isFission;
        private int isObtainFreeInterest;
        /**
         * Holds the root of the directory tree and stays null, not empty, when never set, so
         * iterating it needs a null check first.
         */
        private List<SeriesDirectoryListBean> seriesDirectoryList;

        public UserInterestBean getUserInterest() {
            return userInterest;
        }

        public void setUserInterest(UserInterestBean userInterest) {
            this.userInterest = userInterest;
        }

        public int getHasConfGiftCard() {
            return hasConfGiftCard;
        }

        public void setHasConfGiftCard(int hasConfGiftCard) {
            this.hasConfGiftCard = hasConfGiftCard;
        }

        /**
         * Declared after some accessors, but no field in this class has an initializer, so where
         * it sits changes nothing, and it behaves like the other fields.
         */
        private CourseHistoryBean courseHistory;

        public CourseHistoryBean getCourseHistory() {
            return courseHistory;
        }

        public void setCourseHistory(CourseHistoryBean courseHistory) {
            this.courseHistory = courseHistory;
        }

        public int getObtainTotalDays() {
            return obtainTotalDays;
        }

        public void setObtainTotalDays(int obtainTotalDays) {
            this.obtainTotalDays = obtainTotalDays;
        }

        public int getExchangeQuota() {
            return exchangeQuota;
        }

        public void setExchangeQuota(int exchangeQuota) {
            this.exchangeQuota = exchangeQuota;
        }

        public String getPayExplain() {
            return payExplain;
        }

        public void setPayExplain(String payExplain) {
            this.payExplain = payExplain;
        }

        public int getTrySeeOrListenNum() {
            return trySeeOrListenNum;
        }

        public void setTrySeeOrListenNum(int trySeeOrListenNum) {
            this.trySeeOrListenNum = trySeeOrListenNum;
        }

        public int getSurplusLearnDays() {
            return surplusLearnDays;
        }

        public void setSurplusLearnDays(int surplusLearnDays) {
            this.surplusLearnDays = surplusLearnDays;
        }

        public String getSeriesDetail() {
            return seriesDetail;
        }

        public void setSeriesDetail(String seriesDetail) {
            this.seriesDetail = seriesDetail;
        }

        public int getShowCenterBarStatus() {
            return showCenterBarStatus;
        }

        public void setShowCenterBarStatus(int showCenterBarStatus) {
            this.showCenterBarStatus = showCenterBarStatus;
        }

        public int getIsOnline() {
            return isOnline;
        }

        public void setIsOnline(int isOnline) {
            this.isOnline = isOnline;
        }

        public String getSeriesTitle() {
            return seriesTitle;
        }

        public void setSeriesTitle(String seriesTitle) {
            this.seriesTitle = seriesTitle;
        }

        public int getSeriesViewCount() {
            return seriesViewCount;
        }

        public void setSeriesViewCount(int seriesViewCount) {
            this.seriesViewCount = seriesViewCount;
        }

        public int getSeriesType() {
            return seriesType;
        }

        public void setSeriesType(int seriesType) {
            this.seriesType = seriesType;
        }

        public int getAlreadyLearnNum() {
            return alreadyLearnNum;
        }

        public void setAlreadyLearnNum(int alreadyLearnNum) {
            this.alreadyLearnNum = alreadyLearnNum;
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

        public int getActStatus() {
            return actStatus;
        }

        public void setActStatus(int actStatus) {
            this.actStatus = actStatus;
        }

        /**
         * Returns the stored price unchanged. No discount from discountInfo is applied here, so
         * any discounted figure has to be read from discountInfo separately.
         */
        public double getSeriesPrice() {
            return seriesPrice;
        }

        public void setSeriesPrice(double seriesPrice) {
            this.seriesPrice = seriesPrice;
        }

        public int getSeriesLearnProgress() {
            return seriesLearnProgress;
        }

        public void setSeriesLearnProgress(int seriesLearnProgress) {
            this.seriesLearnProgress = seriesLearnProgress;
        }

        public int getShowLookTime() {
            return showLookTime;
        }

        public void setShowLookTime(int showLookTime) {
            this.showLookTime = showLookTime;
        }

        public int getFreeLearnNum() {
            return freeLearnNum;
        }

        public void setFreeLearnNum(int freeLearnNum) {
            this.freeLearnNum = freeLearnNum;
        }

        public int getIsHasHistory() {
            return isHasHistory;
        }

        public void setIsHasHistory(int isHasHistory) {
            this.isHasHistory = isHasHistory;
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

        public int getCommentNum() {
            return commentNum;
        }

        public void setCommentNum(int commentNum) {
            this.commentNum = commentNum;
        }

        public int getDirectoryStructure() {
            return directoryStructure;
        }

        public void setDirectoryStructure(int directoryStructure) {
            this.directoryStructure = directoryStructure;
        }

        public int getIsObtainFreeInterest() {
            return isObtainFreeInterest;
        }

        public void setIsObtainFreeInterest(int isObtainFreeInterest) {
            this.isObtainFreeInterest = isObtainFreeInterest;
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

        public ExchangeBean getExchange() {
            return exchange;
        }

        public void setExchange(ExchangeBean exchange) {
            this.exchange = exchange;
        }

        public String getSeriesContent() {
            return seriesContent;
        }

        public void setSeriesContent(String seriesContent) {
            this.seriesContent = seriesContent;
        }

        /**
         * Returns the stored list reference itself, not a copy, so adding or removing entries
         * through the result changes this bean's contents.
         */
        public List<SeriesDirectoryListBean> getSeriesDirectoryList() {
            return seriesDirectoryList;
        }

        /**
         * Keeps the caller's list reference, so later edits the caller makes to that list show up
         * here, and passing null clears the tree.
         */
        public void setSeriesDirectoryList(List<SeriesDirectoryListBean> seriesDirectoryList) {
            this.seriesDirectoryList = seriesDirectoryList;
        }

        /**
         * Its surplusLearnDays and obtainTotalDays share names with fields on the enclosing
         * DataBean but are stored separately. Setting one never updates the other, so the two can
         * disagree.
         */
        public static class ExchangeBean implements Serializable {

            private int cardId;
            private int giftDays;
            private int surplusQuota;
            private int surplusLearnDays;
            private int obtainTotalDays;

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
         * Its isPay is independent of DataBean.isPay: the two live on different objects and
         * nothing keeps them equal.
         */
        public static class UserInterestBean implements Serializable {

            private int productId;
            private int productType;
            /**
             * productPrice is a double while productPreAmount is an int. A value such as 9.9 must
             * be converted before it reaches setProductPreAmount, and an (int) cast makes it 9.
             */
            private double productPrice;
            private int productPreAmount;
            private int memberPay;
            private int seriesPay;
            private int isPay;
            private int memberProduct;
            private int joinBookClass;
            /**
             * Only stored; nothing here checks it against DataBean.id.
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

            public int getProductPreAmount() {
                return productPreAmount;
            }

            public void setProductPreAmount(int productPreAmount) {
                this.productPreAmount = productPreAmount;
            }

        }

        /**
         * Its id is a field of its own and is not tied to DataBean.id anywhere in this code.
         */
        public static class DiscountInfoBean implements Serializable {

            private int id;
            private String name;
            private String discountImg;
            private double discountPrice;
            /**
             * startTime and endTime are longs, so they can hold values beyond the int limit of
             * 2147483647. Nothing here keeps startTime at or below endTime.
             */
            private long startTime;
            private long endTime;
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
         * One node of the directory tree. courseNum is stored, not counted from courseList, so a
         * courseNum of 5 can sit beside a courseList of 3 entries.
         */
        public static class SeriesDirectoryListBean implements Serializable {

            private int id;
            private int seriesId;
            private int courseNum;
            /**
             * sort is only stored. seriesDirectoryList keeps the order it was given, and nothing
             * here reorders entries by this value.
             */
            private int sort;
            private String directoryName;
            /**
             * Typed Object, so any value can be set. Readers must test it with instanceof before
             * casting or risk ClassCastException. During serialization, a value here that is not
             * Serializable throws NotSerializableException.
             */
            private Object tempAllCourseList;
            private List<CourseListBean> courseList;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getSeriesId() {
                return seriesId;
            }

            public void setSeriesId(int seriesId) {
                this.seriesId = seriesId;
            }

            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public String getDirectoryName() {
                return directoryName;
            }

            public void setDirectoryName(String directoryName) {
                this.directoryName = directoryName;
            }

            public int getCourseNum() {
                return courseNum;
            }

            public void setCourseNum(int courseNum) {
                this.courseNum = courseNum;
            }

            public Object getTempAllCourseList() {
                return tempAllCourseList;
            }

            public void setTempAllCourseList(Object tempAllCourseList) {
                this.tempAllCourseList = tempAllCourseList;
            }

            /**
             * Returns the live list, which may be null if setCourseList was never called.
             */
            public List<CourseListBean> getCourseList() {
                return courseList;
            }

            /**
             * Stores the given reference, so the caller and this bean share one list afterwards.
             */
            public void setCourseList(List<CourseListBean> courseList) {
                this.courseList = courseList;
            }

            /**
             * Leaf of the tree. equals and hashCode are not overridden, so two beans with the same
             * id count as different in HashSet and List.contains.
             */
            public static class CourseListBean implements Serializable {

                private int id;
                /**
                 * Only stored; nothing here checks it against the id of the DataBean that holds
                 * this course.
                 */
                private int seriesId;
                private String courseTitle;
                private String courseDetail;
                /**
                 * courseVideoUrl and courseVideoSize are typed Object while their audio
                 * counterparts are String. Reading them as text needs a type check or
                 * String.valueOf, which turns null into the text "null".
                 */
                private Object courseVideoUrl;
                private String courseAudioUrl;
                /**
                 * courseTime (int) and courseTime2 (String) are independent: neither setter
                 * touches the other, so changing one leaves the other stale.
                 */
                private int courseTime;
                private String courseAudioImg;
                private int courseType;
                private int courseSort;
                private int courseViewCount;
                private String courseAudioSize;
                private Object courseVideoSize;
                private long onlineTime;
                /**
                 * gratis, learnProgress and isShowLook are plain ints with no range check, and
                 * each reads 0 until set.
                 */
                private int gratis;
                private int learnProgress;
                /**
                 * Only stored; nothing here matches it to the id of the SeriesDirectoryListBean
                 * whose courseList contains this course.
                 */
                private int directoryOutlineId;
                private String courseTime2;
                private int isShowLook;

                public String getCourseTime2() {
                    return courseTime2;
                }

                public void setCourseTime2(String courseTime2) {
                    this.courseTime2 = courseTime2;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getCourseTitle() {
                    return courseTitle;
                }

                public void setCourseTitle(String courseTitle) {
                    this.courseTitle = courseTitle;
                }

                public String getCourseDetail() {
                    return courseDetail;
                }

                public void setCourseDetail(String courseDetail) {
                    this.courseDetail = courseDetail;
                }

                public Object getCourseVideoUrl() {
                    return courseVideoUrl;
                }

                public void setCourseVideoUrl(Object courseVideoUrl) {
                    this.courseVideoUrl = courseVideoUrl;
                }

                public String getCourseAudioUrl() {
                    return courseAudioUrl;
                }

                public void setCourseAudioUrl(String courseAudioUrl) {
                    this.courseAudioUrl = courseAudioUrl;
                }

                public int getCourseTime() {
                    return courseTime;
                }

                public void setCourseTime(int courseTime) {
                    this.courseTime = courseTime;
                }

                public String getCourseAudioImg() {
                    return courseAudioImg;
                }

                public void setCourseAudioImg(String courseAudioImg) {
                    this.courseAudioImg = courseAudioImg;
                }

                public int getCourseType() {
                    return courseType;
                }

                public void setCourseType(int courseType) {
                    this.courseType = courseType;
                }

                public int getCourseSort() {
                    return courseSort;
                }

                public void setCourseSort(int courseSort) {
                    this.courseSort = courseSort;
                }

                public int getSeriesId() {
                    return seriesId;
                }

                public void setSeriesId(int seriesId) {
                    this.seriesId = seriesId;
                }

                public int getCourseViewCount() {
                    return courseViewCount;
                }

                public void setCourseViewCount(int courseViewCount) {
                    this.courseViewCount = courseViewCount;
                }

                public String getCourseAudioSize() {
                    return courseAudioSize;
                }

                public void setCourseAudioSize(String courseAudioSize) {
                    this.courseAudioSize = courseAudioSize;
                }

                public Object getCourseVideoSize() {
                    return courseVideoSize;
                }

                public void setCourseVideoSize(Object courseVideoSize) {
                    this.courseVideoSize = courseVideoSize;
                }

                public long getOnlineTime() {
                    return onlineTime;
                }

                public void setOnlineTime(long onlineTime) {
                    this.onlineTime = onlineTime;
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

                public int getDirectoryOutlineId() {
                    return directoryOutlineId;
                }

                public void setDirectoryOutlineId(int directoryOutlineId) {
                    this.directoryOutlineId = directoryOutlineId;
                }

                public int getIsShowLook() {
                    return isShowLook;
                }

                public void setIsShowLook(int isShowLook) {
                    this.isShowLook = isShowLook;
                }
            }
        }

        /**
         * Shares several field names with CourseListBean, but there is no conversion between the
         * two classes. It keys its course by courseId rather than id, so mapping one to the other
         * means copying fields by hand.
         */
        public static class CourseHistoryBean implements Serializable {

            private int courseId;
            private String courseTitle;
            private String courseDetail;
            private Object courseVideoUrl;
            private String courseAudioUrl;
            private int courseTime;
            private String courseAudioImg;
            private int courseType;
            /**
             * Typed Object like tempAllCourseList, so numeric use needs an instanceof Number check
             * before calling intValue(). Otherwise a cast can throw ClassCastException.
             */
            private Object coursePageNum;

            public int getCourseId() {
                return courseId;
            }

            public void setCourseId(int courseId) {
                this.courseId = courseId;
            }

            public String getCourseTitle() {
                return courseTitle;
            }

            public void setCourseTitle(String courseTitle) {
                this.courseTitle = courseTitle;
            }

            public String getCourseDetail() {
                return courseDetail;
            }

            public void setCourseDetail(String courseDetail) {
                this.courseDetail = courseDetail;
            }

            public Object getCourseVideoUrl() {
                return courseVideoUrl;
            }

            public void setCourseVideoUrl(Object courseVideoUrl) {
                this.courseVideoUrl = courseVideoUrl;
            }

            public String getCourseAudioUrl() {
                return courseAudioUrl;
            }

            public void setCourseAudioUrl(String courseAudioUrl) {
                this.courseAudioUrl = courseAudioUrl;
            }

            public int getCourseTime() {
                return courseTime;
            }

            public void setCourseTime(int courseTime) {
                this.courseTime = courseTime;
            }

            public String getCourseAudioImg() {
                return courseAudioImg;
            }

            public void setCourseAudioImg(String courseAudioImg) {
                this.courseAudioImg = courseAudioImg;
            }

            public int getCourseType() {
                return courseType;
            }

            public void setCourseType(int courseType) {
                this.courseType = courseType;
            }

            public Object getCoursePageNum() {
                return coursePageNum;
            }

            public void setCoursePageNum(Object coursePageNum) {
                this.coursePageNum = coursePageNum;
            }
        }
    }
}
