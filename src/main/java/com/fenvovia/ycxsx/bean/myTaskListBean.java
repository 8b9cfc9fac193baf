/*
 * Keeps a code string and a DataBean with a total page count and a list of ResultBean task
 * entries. Each entry holds course and series titles, cycle, class name, content text, an image
 * list and four ints for ids or codes. ResultBean and its nested ImgListBean implement
 * Serializable, while DataBean and the outer class do not. A single task entry, images included,
 * can therefore be serialized on its own, but the whole page cannot. Fields are only stored and
 * returned.
 */
package com.fenvovia.ycxsx.bean;

import java.io.Serializable;
import java.util.List;

public class myTaskListBean {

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

        /**
         * Serializing an entry walks its fields, including imgList and every element in it. That
         * works only because ImgListBean is Serializable too, and only if the List set here is
         * itself a serializable implementation such as ArrayList; otherwise
         * NotSerializableException is thrown.
         */
        public static class ResultBean implements Serializable {

            private String courseTitle;
            /**
             * Null when never set; a serialized entry keeps that null, and it comes back null
             * after deserializing.
             */
            private List<ImgListBean> imgList;
            private String seriesTitle;
            private String cycle;
            private String className;
            private String content;
            /**
             * seriesId, campClassId and campPeriodId are plain ints, so an unset id reads 0.
             */
            private int seriesId;
            private int campClassId;
            private int campPeriodId;
            /**
             * An int with no range check, and nothing in this class gives its values a meaning.
             */
            private int directoryStructure;

            public String getCourseTitle() {
                return courseTitle;
            }

            public void setCourseTitle(String courseTitle) {
                this.courseTitle = courseTitle;
            }

            public List<ImgListBean> getImgList() {
                return imgList;
            }

            public void setImgList(List<ImgListBean> imgList) {
                this.imgList = imgList;
            }

            public String getSeriesTitle() {
                return seriesTitle;
            }

            public void setSeriesTitle(String seriesTitle) {
                this.seriesTitle = seriesTitle;
            }

            public String getCycle() {
                return cycle;
            }

            public void setCycle(String cycle) {
                this.cycle = cycle;
            }

            public String getClassName() {
                return className;
            }

            public void setClassName(String className) {
                this.className = className;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public int getSeriesId() {
                return seriesId;
            }

            public void setSeriesId(int seriesId) {
                this.seriesId = seriesId;
            }

            public int getCampClassId() {
                return campClassId;
            }

            public void setCampClassId(int campClassId) {
                this.campClassId = campClassId;
            }

            public int getCampPeriodId() {
                return campPeriodId;
            }

            public void setCampPeriodId(int campPeriodId) {
                this.campPeriodId = campPeriodId;
            }

            public int getDirectoryStructure() {
                return directoryStructure;
            }

            public void setDirectoryStructure(int directoryStructure) {
                this.directoryStructure = directoryStructure;
            }

            /**
             * Must stay Serializable for a ResultBean with a non-empty imgList to serialize. With
             * no serialVersionUID declared, changing its fields alters the derived id and breaks
             * reading older serialized copies.
             */
            public static class ImgListBean implements Serializable {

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
