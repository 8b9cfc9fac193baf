/*
 * Models a response whose data holds a text content, an id and a list of image records, each image
 * with its path and two int ids.
 */
package com.fenvovia.ycxsx.bean;

import java.util.List;

public class selectByNoteBean {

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

        private String content;
        private int id;
        /**
         * Null until setImgs runs, and the getter returns the same list object, so callers may
         * need to check for null before iterating.
         */
        private List<ImgsBean> imgs;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public List<ImgsBean> getImgs() {
            return imgs;
        }

        public void setImgs(List<ImgsBean> imgs) {
            this.imgs = imgs;
        }

        /**
         * Has the same path, id and publicId fields as pic_keyBean2, but no type string and no
         * constructor beyond the default.
         */
        public static class ImgsBean {

            private String imgPath;
            private int id;
            /**
             * An int, 0 when unset, stored as received.
             */
            private int publicId;

            public String getImgPath() {
                return imgPath;
            }

            public void setImgPath(String imgPath) {
                this.imgPath = imgPath;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getPublicId() {
                return publicId;
            }

            public void setPublicId(int publicId) {
                this.publicId = publicId;
            }
        }
    }
}
