/*
 * Describes one group order. An envelope wraps a DataBean with the group's info id, end time,
 * member count, and number and price strings. Three nested types hold the course name, the order's
 * creation time and state, and each member's icon and name. Everything is stored as received with
 * nothing derived, so values such as totalCount and the member list size can disagree.
 */
package com.fenvovia.ycxsx.bean;

import java.util.List;

/**
 * Server response of UrlApi.getLessonCollageOpenInfoDetail.
 */
public class OrderDetailBean {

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
         * An int id for the group info, separate from the course name held in courseInfo.
         */
        private int lessonCollageInfoId;
        /**
         * courseInfo and lessonCollageOrderInfo may each be null when absent, so reading
         * courseName or state needs a check one level up.
         */
        private CourseInfoBean courseInfo;
        private LessonCollageOrderInfoBean lessonCollageOrderInfo;
        /**
         * The underscore names are kept, and their getters use the same spelling. Both are
         * Strings, so the number must be parsed before it can be compared with totalCount: for "5"
         * against a totalCount of 3, Integer.parseInt gives 5 and the difference is 2.
         */
        private String lesson_collage_number;
        private String lesson_collage_price;
        /**
         * A long, so values past the int limit fit; its unit is not fixed here.
         */
        private long groupEndTime;
        /**
         * Stored as sent, not derived from the size of lessonCollageUserInfoList.
         */
        private int totalCount;
        /**
         * The getter returns this same reference, which may be null or hold fewer entries than
         * totalCount.
         */
        private List<LessonCollageUserInfoListBean> lessonCollageUserInfoList;

        public int getLessonCollageInfoId() {
            return lessonCollageInfoId;
        }

        public void setLessonCollageInfoId(int lessonCollageInfoId) {
            this.lessonCollageInfoId = lessonCollageInfoId;
        }

        public CourseInfoBean getCourseInfo() {
            return courseInfo;
        }

        public void setCourseInfo(CourseInfoBean courseInfo) {
            this.courseInfo = courseInfo;
        }

        public LessonCollageOrderInfoBean getLessonCollageOrderInfo() {
            return lessonCollageOrderInfo;
        }

        public void setLessonCollageOrderInfo(LessonCollageOrderInfoBean lessonCollageOrderInfo) {
            this.lessonCollageOrderInfo = lessonCollageOrderInfo;
        }

        public String getLesson_collage_number() {
            return lesson_collage_number;
        }

        public void setLesson_collage_number(String lesson_collage_number) {
            this.lesson_collage_number = lesson_collage_number;
        }

        public String getLesson_collage_price() {
            return lesson_collage_price;
        }

        public void setLesson_collage_price(String lesson_collage_price) {
            this.lesson_collage_price = lesson_collage_price;
        }

        public long getGroupEndTime() {
            return groupEndTime;
        }

        public void setGroupEndTime(long groupEndTime) {
            this.groupEndTime = groupEndTime;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public List<LessonCollageUserInfoListBean> getLessonCollageUserInfoList() {
            return lessonCollageUserInfoList;
        }

        public void setLessonCollageUserInfoList(List<LessonCollageUserInfoListBean> lessonCollageUserInfoList) {
            this.lessonCollageUserInfoList = lessonCollageUserInfoList;
        }

        public static class CourseInfoBean {

            private String courseName;

            public String getCourseName() {
                return courseName;
            }

            public void setCourseName(String courseName) {
                this.courseName = courseName;
            }
        }

        public static class LessonCollageOrderInfoBean {

            /**
             * A long, kept separate from groupEndTime on the parent object.
             */
            private long createTime;
            /**
             * A bare int whose values are interpreted only by the reading code; an absent value
             * reads 0.
             */
            private int state;

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }
        }

        public static class LessonCollageUserInfoListBean {

            /**
             * icon and name are Strings that may be null, so a member row should cope with either
             * one missing.
             */
            private String icon;
            private String name;

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
