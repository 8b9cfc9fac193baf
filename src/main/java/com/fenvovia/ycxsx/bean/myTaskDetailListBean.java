/*
 * Holds a code string and a DataBean with a total page count and a result list. Each ResultBean
 * stores a long updateTime, a course title, task content, content text and its own list of
 * ImgListBean, each wrapping one image path string. The nesting runs three classes deep: reading
 * an image path goes through getData, getResult, an element's getImgList and then getImgPath. The
 * data object and either list can be null when never set.
 */
package com.fenvovia.ycxsx.bean;

import java.util.List;

public class myTaskDetailListBean {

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

        private int totalPages;
        private List<ResultBean> result;

        public int getTotalPages() {
            return totalPages;
        }

        public void setTotalPages(int totalPages) {
            this.totalPages = totalPages;
        }

        public List<ResultBean> getResult() {
            return result;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        public static class ResultBean {

            private long updateTime;
            private String courseTitle;
            private String taskContent;
            private String content;
            /**
             * A per-entry list that is null, not empty, when never set. Loops must check it first,
             * because iterating null throws NullPointerException.
             */
            private List<ImgListBean> imgList;

            public long getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }

            public String getCourseTitle() {
                return courseTitle;
            }

            public void setCourseTitle(String courseTitle) {
                this.courseTitle = courseTitle;
            }

            public String getTaskContent() {
                return taskContent;
            }

            public void setTaskContent(String taskContent) {
                this.taskContent = taskContent;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public List<ImgListBean> getImgList() {
                return imgList;
            }

            public void setImgList(List<ImgListBean> imgList) {
                this.imgList = imgList;
            }

            /**
             * Static nested and distinct from the ImgListBean in myTaskListBean, even though both
             * hold a single imgPath string, so instances of one cannot be assigned to the other.
             */
            public static class ImgListBean {

                private String imgPath;

                public String getImgPath() {
                    return imgPath;
                }

                public void setImgPath(String imgPath) {
                    this.imgPath = imgPath;
                }
            }
        }
    }
}
