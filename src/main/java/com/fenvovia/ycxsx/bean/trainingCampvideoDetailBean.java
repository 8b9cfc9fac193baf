/*
 * Models the response for a single training-camp course as a tree of Serializable beans. An
 * envelope holds a code, a message and a DataBean payload. The payload describes one course and
 * carries a CourseHistoryBean and a list of CourseListBean entries, each of which can hold a
 * CampExamBean. Every type is a plain field holder whose getters and setters store and return
 * values unchanged, so no method validates, converts or copies anything. Because every nested type
 * implements Serializable, the whole tree can go through Java serialization, provided the
 * Object-typed fields and the List hold serializable values.
 */
package com.fenvovia.ycxsx.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Top-level envelope. code, message and data are independent: setting one never changes another,
 * and nothing here ties a given code to data being present or null.
 */
public class trainingCampvideoDetailBean implements Serializable {

    /**
     * Held as a String, so it must be compared as text with equals, not as a number.
     */
    private String code;
    private String message;
    /**
     * Stays null until setData is called, and getData returns that null unchanged, so callers
     * check it before reading course fields.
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
     * Payload for one course. Its scalar fields describe that course, courseHistory is a separate
     * typed record, and courseList holds CourseListBean entries that repeat most of these same
     * fields.
     */
    public static class DataBean implements Serializable{

        /**
         * Each int field here reads 0 until set, so a 0 cannot be told apart from a value that was
         * never supplied.
         */
        private int id;
        private int campClassId;
        private int campClassStudentId;
        private int unlockCoursewareId;
        /**
         * courseTitle, courseDetail and courseContent are three separate text fields; none is
         * derived from another.
         */
        private String courseTitle;
        private String courseDetail;
        /**
         * Media URLs are kept as raw strings; no format or reachability check happens in this
         * class.
         */
        private String courseVideoUrl;
        private String courseAudioUrl;
        /**
         * courseTime is an int and courseTime2 a String; they are stored independently and neither
         * setter updates the other, so they can disagree.
         */
        private int courseTime;
        private String courseAudioImg;
        /**
         * courseType is a bare int with no enumeration in this class, so setCourseType accepts any
         * value, including negative ones.
         */
        private int courseType;
        private String courseContent;
        private int courseSort;
        private int seriesId;
        private String seriesTitle;
        /**
         * Sizes are stored as text, so any arithmetic on them needs the caller to parse them
         * first, and a non-numeric value is kept as is.
         */
        private String courseAudioSize;
        private String courseVideoSize;
        /**
         * learnProgress and cycle are stored unchanged; no bound is enforced, so values below 0 or
         * beyond any expected maximum are kept.
         */
        private int learnProgress;
        private int cycle;
        /**
         * Typed as Object, so any value type can be stored and callers must check its runtime type
         * before casting. For Java serialization a non-null value must itself be Serializable, or
         * writing the bean throws NotSerializableException.
         */
        private Object directoryOutlineId;
        private String courseTime2;
        private String courseListImg;
        private String courseFaceImg;
        /**
         * The only long field in DataBean, so it can hold values past the int limit of
         * 2,147,483,647 that the int fields cannot represent.
         */
        private long unlockTime;
        /**
         * unlockState is stored as received; this class gives its values no meaning and does not
         * relate it to unlockTime.
         */
        private int unlockState;
        /**
         * Typed as CourseHistoryBean here, unlike the Object-typed courseHistory inside each
         * CourseListBean; null until set.
         */
        private CourseHistoryBean courseHistory;
        /**
         * Entries are CourseListBean and the list is held by reference. For serialization, the
         * List implementation itself must be Serializable as well as each element.
         */
        private List<CourseListBean> courseList;

        private int campPeriodId;

        private String taskContent;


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

        public int getCampClassStudentId() {
            return campClassStudentId;
        }

        public void setCampClassStudentId(int campClassStudentId) {
            this.campClassStudentId = campClassStudentId;
        }

        public int getUnlockCoursewareId() {
            return unlockCoursewareId;
        }

        public void setUnlockCoursewareId(int unlockCoursewareId) {
            this.unlockCoursewareId = unlockCoursewareId;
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

        public String getCourseVideoSize() {
            return courseVideoSize;
        }

        public void setCourseVideoSize(String courseVideoSize) {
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
         * Returns the stored list itself, not a copy, so adding or removing entries through it
         * changes this bean; returns null if setCourseList was never called.
         */
        public List<CourseListBean> getCourseList() {
            return courseList;
        }

        /**
         * Keeps the caller's list reference, so later changes the caller makes to that list show
         * up here.
         */
        public void setCourseList(List<CourseListBean> courseList) {
            this.courseList = courseList;
        }

        /**
         * Compact record of one course: a subset of the course fields plus coursePageNum and
         * playerTime. In this file it is reached only through DataBean.courseHistory.
         */
        public static class CourseHistoryBean implements Serializable {

            /**
             * Identified by courseId, whereas DataBean and CourseListBean use id, so matching a
             * history record to a course compares fields with different names.
             */
            private int courseId;
            private String courseTitle;
            private String courseDetail;
            private String courseVideoUrl;
            private String courseAudioUrl;
            private int courseTime;
            private String courseAudioImg;
            private int courseType;
            /**
             * Object-typed like directoryOutlineId, with the same casting and serialization rules.
             */
            private Object coursePageNum;
            /**
             * Plain int with no range check; setPlayerTime stores negative or oversized values
             * unchanged.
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
         * Entry of DataBean.courseList. It repeats nearly every DataBean field and adds campExam,
         * but its own courseList and courseHistory are Object. Typed nesting therefore stops after
         * one level, and deeper data needs a runtime type check.
         */
        public static class CourseListBean implements Serializable {

            /**
             * Null when no exam has been set; the other fields do not depend on it.
             */
            private CampExamBean campExam;
            private int id;
            private String courseTitle;
            private String courseDetail;
            private String courseVideoUrl;
            private String courseAudioUrl;
            private int courseTime;
            private String courseAudioImg;
            private int courseType;
            private String courseContent;
            private int courseSort;
            private int seriesId;
            private String seriesTitle;

            /**
             * The explicit 0 is the same as the int default, so an entry behaves identically with
             * or without this initializer.
             */
            private int campClassStudentId = 0;
            private int unlockCoursewareId;

            private String taskContent;

            private String courseAudioSize;
            private String courseVideoSize;
            private int learnProgress;
            private int cycle;
            private Object directoryOutlineId;
            private String courseTime2;
            private String courseListImg;
            private String courseFaceImg;
            private long unlockTime;
            private int unlockState;
            /**
             * Untyped counterparts of DataBean's courseList and courseHistory. Any Serializable
             * value can sit here, and reading them requires a cast checked against the actual
             * runtime type.
             */
            private Object courseList;
            private Object courseHistory;
            private int campPeriodId;

            public int getUnlockCoursewareId() {
                return unlockCoursewareId;
            }

            public void setUnlockCoursewareId(int unlockCoursewareId) {
                this.unlockCoursewareId = unlockCoursewareId;
            }

            public CampExamBean getCampExam() {
                return campExam;
            }

            public void setCampExam(CampExamBean campExam) {
                this.campExam = campExam;
            }

            public int getCampClassStudentId() {
                return campClassStudentId;
            }

            public void setCampClassStudentId(int campClassStudentId) {
                this.campClassStudentId = campClassStudentId;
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

            public String getCourseVideoSize() {
                return courseVideoSize;
            }

            public void setCourseVideoSize(String courseVideoSize) {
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

            /**
             * Returns whatever was stored, typed only as Object.
             */
            public Object getCourseList() {
                return courseList;
            }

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
             * Exam attached to a course entry: courseId links it to a course and
             * examinationPapersId to a paper, but nothing here checks that courseId matches the
             * enclosing entry's id.
             */
            public static class CampExamBean implements Serializable {

                private int courseId;
                private int examinationPapersId;
                private String examinationName;
                /**
                 * usageStatus and testResults are plain ints with no range enforced; both read 0
                 * until set, the same as an explicit 0.
                 */
                private int usageStatus;
                private int testResults;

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
}
