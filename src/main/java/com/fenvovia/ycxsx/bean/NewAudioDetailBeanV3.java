/*
 * Holds a response made of a code string, a message string and a data payload for a series and its
 * paged item list. NewAudioDetailBeanV3 wraps one DataBean, which owns a PageResultBean of
 * ResultBean entries and an ExchangeBean. discountInfo, courseInfo and the exchange cardId are
 * typed as Object, so their runtime shape is whatever was stored. Every method is a getter
 * returning a field or a setter overwriting it, with no validation, copying or required call
 * order. Object fields start as null and primitive fields start at zero.
 */
package com.fenvovia.ycxsx.bean;

import java.util.List;

/**
 * Shares the simple names DataBean, PageResultBean, ResultBean and ExchangeBean with
 * NewAudioDetailBean in the same package, but the types are distinct. Code using both must qualify
 * them, e.g. NewAudioDetailBeanV3.DataBean, and cannot assign one to the other.
 */
public class NewAudioDetailBeanV3 {

    /**
     * The code is a String, so status checks must use equals rather than ==. It reads as null
     * until set.
     */
    private String code;
    private String message;
    /**
     * Null until setData is called. getData returns the same DataBean reference that was stored,
     * so edits through either reference are shared.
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
     * A static nested type, so it needs no outer instance. Each int field reads 0 until set,
     * making an unset count indistinguishable from a real 0.
     */
    public static class DataBean {
        /**
         * totalNum is independent of PageResultBean.totalCount and of the result list's size, and
         * nothing keeps them equal.
         */
        private int totalNum;
        private int commentNum;
        private PageResultBean pageResult;
        private int actStatus;
        /**
         * Declared as Object, so any value can be stored. Readers must check its runtime type with
         * instanceof before casting, and null means it was never set or was set to null.
         */
        private Object discountInfo;
        /**
         * Also an Object and follows the same rule as discountInfo. No method in this class
         * interprets or converts it.
         */
        private Object courseInfo;
        private int id;
        private String seriesContent;
        /**
         * Null until setExchange is called. ExchangeBean's obtainTotalDays and surplusLearnDays
         * are separate from the same-named fields on this DataBean, and setting one never updates
         * the other.
         */
        private ExchangeBean exchange;
        private String seriesListImg;
        private int alreadyLearnNum;
        private String seriesTitle;
        /**
         * Held as a double, with no rounding or currency handling done here.
         */
        private double seriesPrice;
        /**
         * isPay, actStatus, isObtainFreeInterest and showCenterBarStatus are ints whose setters
         * accept any value, with no 0/1 range enforced.
         */
        private int isPay;
        private int isObtainFreeInterest;
        private int remainLookNum;
        private int freeLearnNum;
        private int surplusLearnDays;
        private int trySeeOrListenNum;
        private int updateNum;
        /**
         * courseCommentNum and commentNum are separate counters, and neither is derived from the
         * other.
         */
        private int courseCommentNum;
        private int seriesType;
        private int showCenterBarStatus;
        private int obtainTotalDays;
        /**
         * exchangeQuota is stored separately from ExchangeBean.surplusQuota, and nothing
         * reconciles the two values.
         */
        private int exchangeQuota;
        private int showLookTime;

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

        public int getShowLookTime() {
            return showLookTime;
        }

        public void setShowLookTime(int showLookTime) {
            this.showLookTime = showLookTime;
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

        public int getShowCenterBarStatus() {
            return showCenterBarStatus;
        }

        public void setShowCenterBarStatus(int showCenterBarStatus) {
            this.showCenterBarStatus = showCenterBarStatus;
        }

        public String getSeriesTitle() {
            return seriesTitle;
        }

        public void setSeriesTitle(String seriesTitle) {
            this.seriesTitle = seriesTitle;
        }

        public int getCourseCommentNum() {
            return courseCommentNum;
        }

        public void setCourseCommentNum(int courseCommentNum) {
            this.courseCommentNum = courseCommentNum;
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

        public Object getCourseInfo() {
            return courseInfo;
        }

        public void setCourseInfo(Object courseInfo) {
            this.courseInfo = courseInfo;
        }

        public int getRemainLookNum() {
            return remainLookNum;
        }

        public void setRemainLookNum(int remainLookNum) {
            this.remainLookNum = remainLookNum;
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

        public double getSeriesPrice() {
            return seriesPrice;
        }

        public void setSeriesPrice(double seriesPrice) {
            this.seriesPrice = seriesPrice;
        }

        public int getFreeLearnNum() {
            return freeLearnNum;
        }

        public void setFreeLearnNum(int freeLearnNum) {
            this.freeLearnNum = freeLearnNum;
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

        public int getIsObtainFreeInterest() {
            return isObtainFreeInterest;
        }

        public void setIsObtainFreeInterest(int isObtainFreeInterest) {
            this.isObtainFreeInterest = isObtainFreeInterest;
        }

        public Object getDiscountInfo() {
            return discountInfo;
        }

        public void setDiscountInfo(Object discountInfo) {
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
         * The paging numbers are stored exactly as given, and nothing recomputes totalPages from
         * totalCount and pageSize. For example, totalCount 25 with pageSize 10 leaves totalPages
         * at whatever was set, not necessarily 3.
         */
        public static class PageResultBean {
            private int totalPages;
            private int pageNum;
            private int pageSize;
            private int totalCount;
            private List<ResultBean> result;

            public int getTotalPages() {
                return totalPages;
            }

            public void setTotalPages(int totalPages) {
                this.totalPages = totalPages;
            }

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

            public List<ResultBean> getResult() {
                return result;
            }

            /**
             * Keeps the caller's list reference with no copy, and getResult returns that same
             * list. Changes made through either side are visible to the other, and the list stays
             * null until set.
             */
            public void setResult(List<ResultBean> result) {
                this.result = result;
            }

            /**
             * None of its fields has an initializer, so a new instance reports courseType,
             * courseSort, currentIndex and gratis as 0 and every String as null.
             */
            public static class ResultBean {
                private int gratis;
                private int id;
                private int isShowLook;
                private int seriesId;
                private String courseAudioImg;
                private String courseAudioSize;
                private String courseTitle;
                private String courseAudioUrl;
                private String courseListImg;
                /**
                 * courseAudioSize and courseTime are text, so callers must parse them before doing
                 * arithmetic or numeric sorting.
                 */
                private String courseTime;
                private int courseViewCount;
                private String courseDetail;
                /**
                 * onlineTime is a long, so values above 2,147,483,647 fit. The class assigns it no
                 * unit and never compares it with a clock.
                 */
                private long onlineTime;
                private int currentIndex;
                private int courseType;
                /**
                 * courseSort is only stored. setResult and getResult keep the list in the order it
                 * was given, so the caller must apply any ordering by courseSort.
                 */
                private int courseSort;

                public int getCourseType() {
                    return courseType;
                }

                public void setCourseType(int courseType) {
                    this.courseType = courseType;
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

                public int getCourseSort() {
                    return courseSort;
                }

                public void setCourseSort(int courseSort) {
                    this.courseSort = courseSort;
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

                public long getOnlineTime() {
                    return onlineTime;
                }

                public void setOnlineTime(long onlineTime) {
                    this.onlineTime = onlineTime;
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

                public String getCourseDetail() {
                    return courseDetail;
                }

                public void setCourseDetail(String courseDetail) {
                    this.courseDetail = courseDetail;
                }


                public String getCourseTime() {
                    return courseTime;
                }

                public void setCourseTime(String courseTime) {
                    this.courseTime = courseTime;
                }

                public int getGratis() {
                    return gratis;
                }

                public void setGratis(int gratis) {
                    this.gratis = gratis;
                }
            }
        }

        public static class ExchangeBean {
            /**
             * cardId is an Object here, so it can hold null, a number or text. Callers comparing
             * it must check its type and use equals rather than ==.
             */
            private Object cardId;
            private int giftDays;
            private int obtainTotalDays;
            private int surplusQuota;
            private int surplusLearnDays;

            public Object getCardId() {
                return cardId;
            }

            public void setCardId(Object cardId) {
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
    }
}
