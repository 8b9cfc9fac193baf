/*
 * Holds a nested, mutable object tree for one series: a top-level code and message string, plus a
 * DataBean. The DataBean keeps series-level numbers and texts, one CourseHistoryBean, and an
 * ordered list of directory entries, each with its own ordered list of course entries. Every class
 * here is a plain holder: each setter stores the given value or reference as it is, with no check,
 * copy or derived state, and each getter returns exactly what was stored. Callers fill the tree
 * top-down and read it by walking data, then seriesDirectoryList, then each courseList. They must
 * test for null at each level, because object and list fields stay null until set.
 */
package com.fenvovia.ycxsx.bean;

import java.util.List;

/**
 * Top of the tree. code and message are Strings, so comparing code with a literal needs equals
 * rather than ==, since == compares references and can be false for equal text.
 */
public class VideoCatelogBean {

    private String code;
    /**
     * Stays null until setData is called. Every series value is reached through it, so a call such
     * as getData().getSeriesTitle() throws NullPointerException unless data was set first.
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
     * Static nested class, so it can be built as new VideoCatelogBean.DataBean() without an outer
     * instance, and it holds no link back to the bean that contains it. Some field declarations
     * sit among the accessors further down, which Java allows because a field's position in the
     * source does not limit its use. Each of its 29 private fields has a matching getter and
     * setter.
     */
    public static class DataBean {

        /**
         * Kept as a double, so fractional amounts are held with binary floating-point rounding.
         * For example, 0.1 + 0.2 yields 0.30000000000000004, so an == test against a computed
         * price can fail where rounded values would match.
         */
        private double seriesPrice;
        private String seriesContent;
        /**
         * Primitive ints like this one read as 0 when never set, which cannot be told apart from
         * an explicit 0. Only the String, List and bean fields can show absence, as null.
         */
        private int seriesLearnProgress;
        private int showLookTime;
        private int freeLearnNum;
        /**
         * The is-prefixed fields (isHasHistory, isObtainFreeInterest, isPay, isFission, isOnline)
         * are ints, not booleans. Any int can be stored and an unset one reads as 0, so code
         * testing them must compare against the exact int it expects.
         */
        private int isHasHistory;
        private int alreadyLearnNum;
        private int isObtainFreeInterest;
        private int updateNum;
        private int hasConfGiftCard;
        private int surplusLearnDays;
        private int totalNum;
        private String seriesListImg;
        private int commentNum;
        private int showCenterBarStatus;
        private int directoryStructure;
        private int isPay;
        private String seriesTitle;
        private int seriesViewCount;
        private int id;
        private int remainLookNum;
        private int isFission;
        private int isOnline;
        /**
         * Null until set, which differs from an empty list, so a loop over
         * getSeriesDirectoryList() needs a null check first. The list is stored by reference:
         * changes made through the list the getter returns show up in this bean, and so do changes
         * made to the list object passed to the setter.
         */
        private List<SeriesDirectoryListBean> seriesDirectoryList;
        private String payExplain;

        public int getHasConfGiftCard() {
            return hasConfGiftCard;
        }

        public void setHasConfGiftCard(int hasConfGiftCard) {
            this.hasConfGiftCard = hasConfGiftCard;
        }

        public CourseHistoryBean getCourseHistory() {
            return courseHistory;
        }

        public void setCourseHistory(CourseHistoryBean courseHistory) {
            this.courseHistory = courseHistory;
        }

        /**
         * A single history entry, not a list. Like the other object fields it is null until
         * setCourseHistory runs. Its type is separate from CourseListBean even where field names
         * match.
         */
        private CourseHistoryBean courseHistory;
        public int getObtainTotalDays() {
            return obtainTotalDays;
        }

        public void setObtainTotalDays(int obtainTotalDays) {
            this.obtainTotalDays = obtainTotalDays;
        }

        /**
         * Another int that reads as 0 until set. It is independent of surplusLearnDays; neither is
         * computed from the other.
         */
        private int obtainTotalDays;

        public String getPayExplain() {
            return payExplain;
        }

        public void setPayExplain(String payExplain) {
            this.payExplain = payExplain;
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

        /**
         * A String stored as given. It is separate from seriesContent, and setting one leaves the
         * other unchanged.
         */
        private String seriesDetail;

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

        /**
         * Declared after its own accessors; it is still an ordinary instance field, default 0.
         */
        private int seriesType;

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

        /**
         * Returns the stored double unchanged; an unset price reads as 0.0.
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

        /**
         * totalNum, updateNum and alreadyLearnNum are separate stored ints. None is derived from
         * the lengths of the directory or course lists, so they can disagree with the list sizes.
         */
        public int getTotalNum() {
            return totalNum;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }

        public String getSeriesContent() {
            return seriesContent;
        }

        public void setSeriesContent(String seriesContent) {
            this.seriesContent = seriesContent;
        }

        public List<SeriesDirectoryListBean> getSeriesDirectoryList() {
            return seriesDirectoryList;
        }

        public void setSeriesDirectoryList(List<SeriesDirectoryListBean> seriesDirectoryList) {
            this.seriesDirectoryList = seriesDirectoryList;
        }

        /**
         * One entry of seriesDirectoryList. Its seriesId and sort are stored as given and never
         * checked against the parent's id or each other. Nothing here keeps the list in sort order
         * or makes seriesId equal DataBean.id.
         */
        public static class SeriesDirectoryListBean {

            private String directoryName;
            private int seriesId;
            private int sort;
            private int id;
            /**
             * Stored apart from courseList and not computed from its size. For example, a bean
             * given courseNum 5 and a two-element courseList keeps both values as set.
             */
            private int courseNum;
            /**
             * Null until set. Each element carries its own courseSort, seriesId and
             * directoryOutlineId, none of them checked against this entry's sort, seriesId or id.
             */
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

            public List<CourseListBean> getCourseList() {
                return courseList;
            }

            public void setCourseList(List<CourseListBean> courseList) {
                this.courseList = courseList;
            }

            /**
             * Leaf of the directory tree, holding one course's texts, media links, counters and
             * flags. All 21 fields are independent, and their accessors store and return them
             * unchanged.
             */
            public static class CourseListBean {

                private int id;
                private String courseTitle;
                private String courseDetail;
                private String courseFaceImg;
                private String courseVideoUrl;
                private String courseAudioUrl;
                /**
                 * courseTime (int) and courseTime2 (String) are both kept, and neither is derived
                 * from the other, so updating one leaves the other as it was.
                 */
                private int courseTime;
                private String courseAudioImg;
                private int courseType;
                private int courseSort;
                private int seriesId;
                private int courseViewCount;
                /**
                 * Sizes are held as Strings, not numbers. They keep whatever text was set, and
                 * comparing or summing them needs parsing first.
                 */
                private String courseAudioSize;
                private String courseVideoSize;
                /**
                 * A long rather than an int, so values above Integer.MAX_VALUE (2147483647) fit
                 * without wrapping to a negative number.
                 */
                private long onlineTime;
                /**
                 * gratis and isShowLook are ints like the parent's flags. Unset reads as 0, and
                 * any int value is accepted.
                 */
                private int gratis;
                private int learnProgress;
                private int isShowLook;
                private int directoryOutlineId;
                private String courseTime2;
                private String courseListImg;

                public String getCourseFaceImg() {
                    return courseFaceImg;
                }

                public void setCourseFaceImg(String courseFaceImg) {
                    this.courseFaceImg = courseFaceImg;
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

                public String getCourseVideoUrl() {
                    return courseVideoUrl;
                }

                public void setCourseVideoUrl(String courseVideoUrl) {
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

                public String getCourseVideoSize() {
                    return courseVideoSize;
                }

                public void setCourseVideoSize(String courseVideoSize) {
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

                public String getCourseTime2() {
                    return courseTime2;
                }

                public void setCourseTime2(String courseTime2) {
                    this.courseTime2 = courseTime2;
                }

                public String getCourseListImg() {
                    return courseListImg;
                }

                public void setCourseListImg(String courseListImg) {
                    this.courseListImg = courseListImg;
                }
            }
        }

        /**
         * Holds fields similar to CourseListBean, but uses courseId where that class uses id, and
         * adds playerTime. The two classes share no supertype, so moving data between them means
         * copying field by field.
         */
        public static class CourseHistoryBean{

            private int courseId;
            private String courseTitle;
            private String courseDetail;
            private String courseVideoUrl;
            private String courseAudioUrl;
            private int courseTime;
            private String courseAudioImg;
            private int courseType;
            /**
             * Primitive int, 0 until set. It is independent of courseTime and not limited by it.
             */
            private int playerTime;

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

            public String getCourseVideoUrl() {
                return courseVideoUrl;
            }

            public void setCourseVideoUrl(String courseVideoUrl) {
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

            /**
             * Returns 0 for a history entry whose playerTime was never set.
             */
            public int getPlayerTime() {
                return playerTime;
            }

            public void setPlayerTime(int playerTime) {
                this.playerTime = playerTime;
            }
        }
    }
}
