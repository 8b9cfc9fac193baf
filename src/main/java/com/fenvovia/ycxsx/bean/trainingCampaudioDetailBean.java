/*
 * Holds a course detail response as a tree of plain mutable holders. At the top are a code, a
 * message and one DataBean. DataBean describes the current course and holds a list of
 * CourseListBean entries, and each entry can carry one CampExamBean. DataBean can also hold one
 * CourseHistoryBean. None of these classes has any logic: values go in through setters and come
 * out of getters unchanged, with no checks, no copies and no defaults beyond Java's zero values.
 * Every class is Serializable, so the whole tree can be written with Java object serialization, as
 * long as every object reachable from it is serializable too.
 */
package com.fenvovia.ycxsx.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 音频详情列表
 */

public class trainingCampaudioDetailBean implements Serializable {

    /**
     * Kept as a String rather than a number, so any check against a status value has to be a
     * string comparison. It is null when never set.
     */
    private String code;
    private String message;
    /**
     * Null until set. Callers of getData() must check for null before reading any nested field.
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

    /**
     * Replaces the reference only. The old DataBean and its lists are not copied or merged.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created and serialized without an outer instance. A non-static
     * inner class would hold a hidden reference to its enclosing object, and serialization would
     * pull that object in too.
     */
    public static class DataBean  implements Serializable{
        private String taskContent;
        /**
         * Primitive int, so an absent value reads as 0 and cannot be told apart from a real 0.
         */
        private int campClassId;
        private int unlockCoursewareId;//当前未解锁下面的课程id
        private int campClassStudentId;
        private int id;
        private String courseTitle;
        private String courseDetail;
        /**
         * Declared as Object, so any value can be stored. Reading it needs a cast or an instanceof
         * check. Java serialization throws NotSerializableException if the stored value is not
         * itself serializable, and the same holds for every other Object field here.
         */
        private Object courseVideoUrl;
        private String courseAudioUrl;
        /**
         * The unit is not fixed by this code. courseTime2 holds a separate String form, and
         * nothing here keeps the two in step.
         */
        private int courseTime;
        private String courseAudioImg;
        private int courseType;
        private String courseContent;
        private int courseSort;
        private int seriesId;
        private String seriesTitle;
        /**
         * Audio size is a String, while courseVideoSize below is an untyped Object. Code that
         * shows both sizes needs a different read path for each.
         */
        private String courseAudioSize;
        private Object courseVideoSize;
        /**
         * No range check, so any int is kept, negatives and values above any expected maximum
         * included.
         */
        private int learnProgress;
        private Object directoryOutlineId;
        /**
         * Independent of courseTime: setting one never updates the other.
         */
        private String courseTime2;
        private String courseListImg;
        private Object courseFaceImg;
        /**
         * The only long field in DataBean, so it holds values past the int range without overflow.
         * Like the ints, it reads as 0 when absent.
         */
        private long unlockTime;
        /**
         * A bare int with no named constants. The meaning of each value comes from whoever sets
         * it, not from this class.
         */
        private int unlockState;
        /**
         * Typed as CourseHistoryBean here, but the field of the same name in CourseListBean is a
         * bare Object. Code moving a history between the two levels cannot reuse the typed getter
         * there.
         */
        private CourseHistoryBean courseHistory;
        private int campPeriodId;
        private int cycle;
        /**
         * Null when never set, not an empty list, so loops over getCourseList() need a null check
         * first.
         */
        private List<CourseListBean> courseList;

        public String getTaskContent() {
            return taskContent;
        }

        public void setTaskContent(String taskContent) {
            this.taskContent = taskContent;
        }

        public int getCampClassId() {
            return campClassId;
        }

        public void setCampClassId(int campClassId) {
            this.campClassId = campClassId;
        }

        public int getUnlockCoursewareId() {
            return unlockCoursewareId;
        }

        public void setUnlockCoursewareId(int unlockCoursewareId) {
            this.unlockCoursewareId = unlockCoursewareId;
        }

        public int getCampClassStudentId() {
            return campClassStudentId;
        }

        public void setCampClassStudentId(int campClassStudentId) {
            this.campClassStudentId = campClassStudentId;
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

        public Object getDirectoryOutlineId() {
            return directoryOutlineId;
        }

        public void setDirectoryOutlineId(Object directoryOutlineId) {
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

        public Object getCourseFaceImg() {
            return courseFaceImg;
        }

        public void setCourseFaceImg(Object courseFaceImg) {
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

        public CourseHistoryBean getCourseHistory() {
            return courseHistory;
        }

        public void setCourseHistory(CourseHistoryBean courseHistory) {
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

        /**
         * Returns the stored list itself. Adding, removing or reordering through the returned list
         * changes this bean's contents.
         */
        public List<CourseListBean> getCourseList() {
            return courseList;
        }

        /**
         * Stores the caller's list by reference, so later changes the caller makes to that list
         * show up here as well.
         */
        public void setCourseList(List<CourseListBean> courseList) {
            this.courseList = courseList;
        }

        /**
         * One entry of DataBean.courseList. It repeats most of DataBean's course fields, adds
         * campExam and has no campClassId. Its own courseList and courseHistory are untyped
         * Object, so the typed nesting stops at this level instead of recursing into further typed
         * lists.
         */
        public static class CourseListBean  implements Serializable{
            /**
             * testResults  (0：未考试，1：考试未通过，2：考试通过，3：考试结束未通过，4：补考未通过，5：补考赠送，6：考试结束)
             * usageStatus 使用状态(0：你不需要进行考试该办法(例如：结课考试，在使用考试后该课程id不为空)；1：你需要考试办法)
             */
            private CampExamBean campExam;
            /**
             * Same name and type as DataBean.taskContent, but a separate field. Values are never
             * shared or synced between the parent and its entries.
             */
            private String taskContent;
            private int unlockCoursewareId;//当前未解锁下面的课程id
            private int campClassStudentId;
            /**
             * Each entry keeps its own id. Nothing here enforces uniqueness across the list, so
             * duplicate ids are stored as given.
             */
            private int id;
            private String courseTitle;
            private String courseDetail;
            private Object courseVideoUrl;
            private String courseAudioUrl;
            private int courseTime;
            private String courseAudioImg;
            private int courseType;
            private String courseContent;
            /**
             * Only a stored number. The list keeps the order it was set with, and nothing in this
             * class sorts by this value.
             */
            private int courseSort;
            private int seriesId;
            private String seriesTitle;
            private String courseAudioSize;
            private Object courseVideoSize;
            private int learnProgress;
            private Object directoryOutlineId;
            private String courseTime2;
            private String courseListImg;
            private Object courseFaceImg;
            private long unlockTime;
            private int unlockState;
            /**
             * Untyped Object here, unlike DataBean's List<CourseListBean>. Reading it needs an
             * instanceof check, because a wrong cast throws ClassCastException.
             */
            private Object courseList;
            /**
             * Also untyped, unlike DataBean's CourseHistoryBean field. It needs the same type
             * check before use.
             */
            private Object courseHistory;
            private int campPeriodId;
            private int cycle;

            public int getUnlockCoursewareId() {
                return unlockCoursewareId;
            }

            public void setUnlockCoursewareId(int unlockCoursewareId) {
                this.unlockCoursewareId = unlockCoursewareId;
            }

            public int getCampClassStudentId() {
                return campClassStudentId;
            }

            public void setCampClassStudentId(int campClassStudentId) {
                this.campClassStudentId = campClassStudentId;
            }

            /**
             * Null when no exam object was set. Callers must check before reading test results or
             * usage status.
             */
            public CampExamBean getCampExam() {
                return campExam;
            }

            public void setCampExam(CampExamBean campExam) {
                this.campExam = campExam;
            }

            public String getTaskContent() {
                return taskContent;
            }

            public void setTaskContent(String taskContent) {
                this.taskContent = taskContent;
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

            public Object getDirectoryOutlineId() {
                return directoryOutlineId;
            }

            public void setDirectoryOutlineId(Object directoryOutlineId) {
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

            public Object getCourseFaceImg() {
                return courseFaceImg;
            }

            public void setCourseFaceImg(Object courseFaceImg) {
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

            public Object getCourseList() {
                return courseList;
            }

            /**
             * Accepts any Object, so nothing stops a value of an unexpected type from being stored
             * and then failing later on a cast.
             */
            public void setCourseList(Object courseList) {
                this.courseList = courseList;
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

            /**
             * Nested inside CourseListBean, so each course entry carries at most one exam record.
             * It pairs a course id and an exam paper id with two status ints.
             */
            public static class CampExamBean implements Serializable{
                /**
                 * Separate from the enclosing entry's id. Nothing here checks that the two values
                 * match.
                 */
                private int courseId;
                private String examinationName;
                private int examinationPapersId;
                private int testResults;//  (0：未考试 ，1：考试未通过，2：考试通过，3：考试结束未通过，4：补考未通过，5：补考赠送，6：考试结束)
                /**
                 * Follows the code set documented above the campExam field. The setter does no
                 * range check, so values outside that set are stored unchanged.
                 */
                private int usageStatus;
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

                /**
                 * Stores any int as given, including values outside the listed codes. Code that
                 * switches on getTestResults() needs a default branch.
                 */
                public void setTestResults(int testResults) {
                    this.testResults = testResults;
                }
            }
        }

        /**
         * A record of one course for DataBean's history field. It shares several field names with
         * the course beans but names its id courseId, adds coursePageNum and playerTime, and has
         * no unlock or exam fields.
         */
        public static class CourseHistoryBean implements Serializable{
            private int courseId;
            private String courseTitle;
            private String courseDetail;
            private Object courseVideoUrl;
            private String courseAudioUrl;
            private int courseTime;
            private String courseAudioImg;
            private int courseType;
            /**
             * Object, so the page number may be of any type. Read it with a type check rather than
             * a blind cast to Integer.
             */
            private Object coursePageNum;
            /**
             * An int that reads as 0 when unset, which looks the same as a real zero. The unit is
             * not fixed by this code.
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

            public int getPlayerTime() {
                return playerTime;
            }

            public void setPlayerTime(int playerTime) {
                this.playerTime = playerTime;
            }
        }
    }
}
