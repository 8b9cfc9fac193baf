/*
 * Holds one response as a tree of plain Serializable value objects. The top level is an envelope
 * with a code, a message and a DataBean payload. The payload holds series fields, a course-history
 * record, a recommendation record, a list of directories and a list of named progress levels; each
 * directory carries its own course list, and each course may carry an exam record. Every class
 * only stores and returns what its setters receive: none validates, copies, derives or links
 * values, so keeping fields consistent is up to whoever fills the tree. Readers walk it top down
 * through getData, getSeriesDirectoryList and each directory's getCourseList, and must null-check
 * each step because unset references stay null.
 */
package com.fenvovia.ycxsx.bean;

import java.io.Serializable;
import java.util.List;

/**
 * None of these classes declares serialVersionUID, so the JVM derives one from each class's
 * structure. Adding, removing or retyping a field changes that value, and bytes written before the
 * change then fail to deserialize with InvalidClassException. No class here overrides equals or
 * hashCode, so two instances with identical fields compare unequal and hash apart.
 */
public class TrainingCampHomepageBean implements Serializable {

    /**
     * code is a String, so comparing it with an expected value needs equals rather than ==; a null
     * code makes code.equals(...) throw NullPointerException, whereas "expected".equals(code)
     * simply returns false.
     */
    private String code;
    private String message;
    /**
     * Null until setData is called. getData then returns this same reference, so edits made
     * through it show up here and in every other holder of that DataBean.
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
     * Static nested, so it is created with new TrainingCampHomepageBean.DataBean() and needs no
     * outer instance. Every int field starts at 0, the long at 0L and every reference at null. A
     * value read before its setter runs therefore cannot be told apart from a stored zero, and
     * code that needs that difference must track it separately.
     */
    public static class DataBean implements Serializable {

        private int seriesId;
        private String seriesTitle;
        private int seriesType;
        private String seriesListImg;
        private String seriesContent;
        private int cycle;
        /**
         * Held as an int, not a boolean, so any value passes through unchanged; nothing here
         * limits it to 0 and 1. The same holds for isFission, directoryStructure and
         * hasConfGiftCard below.
         */
        private int isPay;
        private String className;
        private int campPeriodId;
        /**
         * A 64-bit long, unlike the int fields around it, so values above Integer.MAX_VALUE
         * (2147483647) are kept whole. Narrowing it with (int) at a call site would wrap such a
         * value: 2147483648L becomes -2147483648.
         */
        private long unlockTime;
        private String seriesHelp;
        /**
         * Typed as CourseHistoryBean here, whereas CourseListBean declares its own courseHistory
         * as Object. Moving a value from that field into this one needs an instanceof check and a
         * cast.
         */
        private CourseHistoryBean courseHistory;
        /**
         * An int here, while CourseListBean keeps campClassId and campClassStudentId as Object, so
         * values copied between the two levels need conversion.
         */
        private int campClassId;
        private int isFission;
        private RelationRecommendBean relationRecommend;
        private int directoryStructure;
        private int hasConfGiftCard;
        private int campClassStudentId;
        private String assistantQrCode;
        private String wxCard;
        /**
         * Both lists are stored by reference and are null until set. Adding or removing elements
         * through a list returned by a getter changes this bean's contents directly.
         */
        private List<SeriesDirectoryListBean> seriesDirectoryList;
        private List<CourseLevelsBean> courseLevels;


        public int getHasConfGiftCard() {
            return hasConfGiftCard;
        }

        public void setHasConfGiftCard(int hasConfGiftCard) {
            this.hasConfGiftCard = hasConfGiftCard;
        }


        public int getCampClassStudentId() {
            return campClassStudentId;
        }

        public void setCampClassStudentId(int campClassStudentId) {
            this.campClassStudentId = campClassStudentId;
        }

        public int getSeriesId() {
            return seriesId;
        }

        public void setSeriesId(int seriesId) {
            this.seriesId = seriesId;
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

        public String getSeriesContent() {
            return seriesContent;
        }

        public void setSeriesContent(String seriesContent) {
            this.seriesContent = seriesContent;
        }

        public int getCycle() {
            return cycle;
        }

        public void setCycle(int cycle) {
            this.cycle = cycle;
        }

        public int getIsPay() {
            return isPay;
        }

        public void setIsPay(int isPay) {
            this.isPay = isPay;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public int getCampPeriodId() {
            return campPeriodId;
        }

        public void setCampPeriodId(int campPeriodId) {
            this.campPeriodId = campPeriodId;
        }

        public long getUnlockTime() {
            return unlockTime;
        }

        public void setUnlockTime(long unlockTime) {
            this.unlockTime = unlockTime;
        }

        public String getSeriesHelp() {
            return seriesHelp;
        }

        public void setSeriesHelp(String seriesHelp) {
            this.seriesHelp = seriesHelp;
        }

        public CourseHistoryBean getCourseHistory() {
            return courseHistory;
        }

        public void setCourseHistory(CourseHistoryBean courseHistory) {
            this.courseHistory = courseHistory;
        }

        public int getDirectoryStructure() {
            return directoryStructure;
        }

        public void setDirectoryStructure(int directoryStructure) {
            this.directoryStructure = directoryStructure;
        }

        public String getAssistantQrCode() {
            return assistantQrCode;
        }

        public void setAssistantQrCode(String assistantQrCode) {
            this.assistantQrCode = assistantQrCode;
        }

        public String getWxCard() {
            return wxCard;
        }

        public void setWxCard(String wxCard) {
            this.wxCard = wxCard;
        }

        public int getCampClassId() {
            return campClassId;
        }

        public void setCampClassId(int campClassId) {
            this.campClassId = campClassId;
        }

        public int getIsFission() {
            return isFission;
        }

        public void setIsFission(int isFission) {
            this.isFission = isFission;
        }

        public RelationRecommendBean getRelationRecommend() {
            return relationRecommend;
        }

        public void setRelationRecommend(RelationRecommendBean relationRecommend) {
            this.relationRecommend = relationRecommend;
        }

        public List<SeriesDirectoryListBean> getSeriesDirectoryList() {
            return seriesDirectoryList;
        }

        /**
         * Keeps the caller's list exactly as passed; an empty list and null are both stored
         * without change. Code iterating getSeriesDirectoryList must handle null itself, because a
         * for-each over null throws NullPointerException.
         */
        public void setSeriesDirectoryList(List<SeriesDirectoryListBean> seriesDirectoryList) {
            this.seriesDirectoryList = seriesDirectoryList;
        }

        public List<CourseLevelsBean> getCourseLevels() {
            return courseLevels;
        }

        public void setCourseLevels(List<CourseLevelsBean> courseLevels) {
            this.courseLevels = courseLevels;
        }

        /**
         * Flat record of scalar fields with no link back to the DataBean holding it. One instance
         * can be set on several DataBeans, and a change made through any one of them is seen by
         * all.
         */
        public static class CourseHistoryBean implements Serializable {

            private int courseId;
            private String courseTitle;
            private String courseDetail;
            private String courseVideoUrl;
            private String courseAudioUrl;
            /**
             * courseTime and playerTime are independent ints, and nothing keeps playerTime within
             * 0..courseTime. A caller computing a percentage such as playerTime * 100 / courseTime
             * gets 25 for 30 and 120, but must guard courseTime == 0, which throws
             * ArithmeticException in integer division.
             */
            private int courseTime;
            private String courseAudioImg;
            private int courseType;
            /**
             * Declared as Object, so it may hold any type or null. Readers must test with
             * instanceof before casting, since a wrong cast fails at run time with
             * ClassCastException. Java serialization of the tree succeeds only if the value held
             * is itself Serializable.
             */
            private Object coursePageNum;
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
             * Returns whatever object was stored, with no conversion, so the caller decides how to
             * interpret it after a type check.
             */
            public Object getCoursePageNum() {
                return coursePageNum;
            }

            public void setCoursePageNum(Object coursePageNum) {
                this.coursePageNum = coursePageNum;
            }

            public int getPlayerTime() {
                return playerTime;
            }

            public void setPlayerTime(int playerTime) {
                this.playerTime = playerTime;
            }
        }

        /**
         * Carries seriesId, relationSeriesId and its own isPay. None of these is checked against
         * DataBean's seriesId or isPay, so they may differ, and each must be read from this object
         * when this record is the one meant.
         */
        public static class RelationRecommendBean implements Serializable {

            private int relationId;
            private int seriesId;
            private int relationSeriesId;
            private String recommendImg;
            private int isPay;

            public int getRelationId() {
                return relationId;
            }

            public void setRelationId(int relationId) {
                this.relationId = relationId;
            }

            public int getSeriesId() {
                return seriesId;
            }

            public void setSeriesId(int seriesId) {
                this.seriesId = seriesId;
            }

            public int getRelationSeriesId() {
                return relationSeriesId;
            }

            public void setRelationSeriesId(int relationSeriesId) {
                this.relationSeriesId = relationSeriesId;
            }

            public String getRecommendImg() {
                return recommendImg;
            }

            public void setRecommendImg(String recommendImg) {
                this.recommendImg = recommendImg;
            }

            public int getIsPay() {
                return isPay;
            }

            public void setIsPay(int isPay) {
                this.isPay = isPay;
            }
        }

        /**
         * One directory entry. sort is only stored: no code here orders a list by it. A caller
         * wanting directories in sort order must sort the list itself, for example with
         * Comparator.comparingInt(SeriesDirectoryListBean::getSort).
         */
        public static class SeriesDirectoryListBean implements Serializable {

            private int id;
            private int seriesId;
            private int sort;
            private String directoryName;
            /**
             * Stored apart from courseList and never derived from it. After setCourseList with
             * three courses, getCourseNum still returns 0 unless setCourseNum(3) is also called.
             */
            private int courseNum;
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

            /**
             * Returns the stored list itself, or null if never set. The list's element order is
             * whatever the setter received, not courseSort order.
             */
            public List<CourseListBean> getCourseList() {
                return courseList;
            }

            public void setCourseList(List<CourseListBean> courseList) {
                this.courseList = courseList;
            }

            /**
             * One course within a directory. It repeats several DataBean fields (seriesId,
             * seriesTitle, campPeriodId, cycle, unlockTime), but each copy is stored on its own.
             * Setting a value on DataBean leaves these unchanged, and the reverse holds too.
             * courseSort, like the directory's sort, is kept but never applied to any ordering.
             */
            public static class CourseListBean implements Serializable {

                private int id;
                private String courseTitle;
                private String courseDetail;
                private String courseVideoUrl;
                private String courseAudioUrl;
                /**
                 * courseTime here is an int, while courseTime2 below is a String. They are set
                 * separately and never converted into each other, so updating one leaves the other
                 * stale.
                 */
                private int courseTime;
                private String courseAudioImg;
                private int courseType;
                private String courseContent;
                private int courseSort;
                private int seriesId;
                private String seriesTitle;
                private String courseAudioSize;
                /**
                 * courseAudioSize is a String but this field is an Object. Code handling both
                 * sizes needs a type check on this one before treating it as text or as a number.
                 */
                private Object courseVideoSize;
                private int learnProgress;
                private int directoryOutlineId;
                private String courseTime2;
                private String courseListImg;
                private String courseFaceImg;
                /**
                 * unlockTime and unlockState are separate fields. unlockState is not derived from
                 * unlockTime or from any clock, so it reads back exactly as last set.
                 */
                private long unlockTime;
                private int unlockState;
                /**
                 * Null until setCampExam runs, so callers reading exam details must null-check
                 * before calling its getters.
                 */
                private CampExamBean campExam;
                private Object courseHistory;
                private int campPeriodId;
                private int cycle;
                private String taskContent;
                /**
                 * campClassId and campClassStudentId are Objects here. Reading one as an int needs
                 * a cast to Integer, and unboxing a null Integer to int throws
                 * NullPointerException.
                 */
                private Object campClassId;
                private int unlockCoursewareId;
                private Object campClassStudentId;
                /**
                 * With the wildcard type, callers can read elements only as Object and cannot add
                 * any element except null through this reference. A typed list must be built
                 * elsewhere and passed to setCourseList.
                 */
                private List<?> courseList;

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

                public String getCourseContent() {
                    return courseContent;
                }

                public void setCourseContent(String courseContent) {
                    this.courseContent = courseContent;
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

                public String getSeriesTitle() {
                    return seriesTitle;
                }

                public void setSeriesTitle(String seriesTitle) {
                    this.seriesTitle = seriesTitle;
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

                public String getCourseFaceImg() {
                    return courseFaceImg;
                }

                public void setCourseFaceImg(String courseFaceImg) {
                    this.courseFaceImg = courseFaceImg;
                }

                public long getUnlockTime() {
                    return unlockTime;
                }

                public void setUnlockTime(long unlockTime) {
                    this.unlockTime = unlockTime;
                }

                public int getUnlockState() {
                    return unlockState;
                }

                public void setUnlockState(int unlockState) {
                    this.unlockState = unlockState;
                }

                public CampExamBean getCampExam() {
                    return campExam;
                }

                public void setCampExam(CampExamBean campExam) {
                    this.campExam = campExam;
                }

                public Object getCourseHistory() {
                    return courseHistory;
                }

                public void setCourseHistory(Object courseHistory) {
                    this.courseHistory = courseHistory;
                }

                public int getCampPeriodId() {
                    return campPeriodId;
                }

                public void setCampPeriodId(int campPeriodId) {
                    this.campPeriodId = campPeriodId;
                }

                public int getCycle() {
                    return cycle;
                }

                public void setCycle(int cycle) {
                    this.cycle = cycle;
                }

                public String getTaskContent() {
                    return taskContent;
                }

                public void setTaskContent(String taskContent) {
                    this.taskContent = taskContent;
                }

                public Object getCampClassId() {
                    return campClassId;
                }

                public void setCampClassId(Object campClassId) {
                    this.campClassId = campClassId;
                }

                public int getUnlockCoursewareId() {
                    return unlockCoursewareId;
                }

                public void setUnlockCoursewareId(int unlockCoursewareId) {
                    this.unlockCoursewareId = unlockCoursewareId;
                }

                public Object getCampClassStudentId() {
                    return campClassStudentId;
                }

                public void setCampClassStudentId(Object campClassStudentId) {
                    this.campClassStudentId = campClassStudentId;
                }

                public List<?> getCourseList() {
                    return courseList;
                }

                /**
                 * Accepts a list of any element type, so a List<String> and a List<CourseListBean>
                 * are both stored. The element type is not recorded, and readers must check each
                 * element before casting.
                 */
                public void setCourseList(List<?> courseList) {
                    this.courseList = courseList;
                }

                /**
                 * Exam record attached to one course. Its courseId is not checked against the
                 * enclosing CourseListBean's id. userExaminationId and examinationPapersId are
                 * separate ints with no relation enforced between them.
                 */
                public static class CampExamBean implements Serializable {

                    private int userExaminationId;
                    private int courseId;
                    private String examinationName;
                    private int usageStatus;
                    /**
                     * usageStatus, testResults and subjectNumber are plain ints stored with no
                     * range check. A negative or very large value passes through unchanged, so any
                     * code that treats them as counts or flags must validate them itself.
                     */
                    private int testResults;
                    private int subjectNumber;
                    private int examinationPapersId;

                    public int getUserExaminationId() {
                        return userExaminationId;
                    }

                    public void setUserExaminationId(int userExaminationId) {
                        this.userExaminationId = userExaminationId;
                    }

                    public int getSubjectNumber() {
                        return subjectNumber;
                    }

                    public void setSubjectNumber(int subjectNumber) {
                        this.subjectNumber = subjectNumber;
                    }

                    public int getCourseId() {
                        return courseId;
                    }

                    public void setCourseId(int courseId) {
                        this.courseId = courseId;
                    }

                    public int getExaminationPapersId() {
                        return examinationPapersId;
                    }

                    public void setExaminationPapersId(int examinationPapersId) {
                        this.examinationPapersId = examinationPapersId;
                    }

                    public String getExaminationName() {
                        return examinationName;
                    }

                    public void setExaminationName(String examinationName) {
                        this.examinationName = examinationName;
                    }

                    public int getUsageStatus() {
                        return usageStatus;
                    }

                    public void setUsageStatus(int usageStatus) {
                        this.usageStatus = usageStatus;
                    }

                    public int getTestResults() {
                        return testResults;
                    }

                    public void setTestResults(int testResults) {
                        this.testResults = testResults;
                    }
                }
            }
        }

        /**
         * Pairs a display name with an int progressBar. Instances in DataBean's courseLevels keep
         * the list's order, and nothing here sorts or deduplicates them by name.
         */
        public static class CourseLevelsBean implements Serializable {

            private String progressBarName;
            /**
             * Not clamped, so 120 or -5 is stored and returned unchanged. A display expecting 0 to
             * 100 must clamp it itself; for example, Math.max(0, Math.min(100, v)) turns 120 into
             * 100 and -5 into 0.
             */
            private int progressBar;

            public String getProgressBarName() {
                return progressBarName;
            }

            public void setProgressBarName(String progressBarName) {
                this.progressBarName = progressBarName;
            }

            public int getProgressBar() {
                return progressBar;
            }

            public void setProgressBar(int progressBar) {
                this.progressBar = progressBar;
            }
        }
    }
}
