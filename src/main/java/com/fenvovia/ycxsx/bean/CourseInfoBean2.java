/*
 * Wraps the reply in two levels: the outer code and data, then data.courseInfo with its list
 * image, equity image and course name. Reading the name takes
 * getData().getCourseInfo().getCourseName(), and either of the first two steps returns null if
 * that level was never set.
 */
package com.fenvovia.ycxsx.bean;

/**
 * Server response of UrlApi.getCourseInfoByLessonCollageId.
 */
public class CourseInfoBean2 {

    /**
     * String status code; compare it with equals.
     */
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
         * The only member of DataBean, and null unless set.
         */
        private CourseInfoBean courseInfo;

        public CourseInfoBean getCourseInfo() {
            return courseInfo;
        }

        public void setCourseInfo(CourseInfoBean courseInfo) {
            this.courseInfo = courseInfo;
        }

        public static class CourseInfoBean {

            private String listPic;
            private String equityImg;
            private String courseName;

            public String getListPic() {
                return listPic;
            }

            public void setListPic(String listPic) {
                this.listPic = listPic;
            }

            public String getEquityImg() {
                return equityImg;
            }

            public void setEquityImg(String equityImg) {
                this.equityImg = equityImg;
            }

            public String getCourseName() {
                return courseName;
            }

            public void setCourseName(String courseName) {
                this.courseName = courseName;
            }
        }
    }
}
