/*
 * Holds a code string and a list of note entries. Each entry is tied to a series and a course by
 * id and title, and has an int type, a long time, text content and a list of image objects.
 * DataBean and ImgsBean are both Serializable, so an entry and its images can travel together
 * through Java serialization.
 */
package com.fenvovia.ycxsx.bean;

import java.io.Serializable;
import java.util.List;

public class listNoteBean {

    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Java serialization writes the imgs list and its elements along with the entry. ImgsBean must
     * therefore stay Serializable too, or writing a DataBean that holds images throws
     * NotSerializableException.
     */
    public static class DataBean implements Serializable {

        private int seriesId;
        private String seriesTitle;
        private int courseId;
        /**
         * An int with no meaning given here; unset reads 0.
         */
        private int type;
        /**
         * A long, so values past the int range fit. The unit is not fixed by this class.
         */
        private long time;
        private String courseTitle;
        private String content;
        /**
         * Each image is wrapped in an object holding one imgPath string, rather than kept in a
         * plain string list as in interactListBean. The field is null until set.
         */
        private List<ImgsBean> imgs;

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

        public int getCourseId() {
            return courseId;
        }

        public void setCourseId(int courseId) {
            this.courseId = courseId;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public String getCourseTitle() {
            return courseTitle;
        }

        public void setCourseTitle(String courseTitle) {
            this.courseTitle = courseTitle;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public List<ImgsBean> getImgs() {
            return imgs;
        }

        public void setImgs(List<ImgsBean> imgs) {
            this.imgs = imgs;
        }

        /**
         * Static, so serializing it does not pull in an enclosing instance. A non-static inner
         * class would carry a hidden reference to its outer object.
         */
        public static class ImgsBean implements Serializable {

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
