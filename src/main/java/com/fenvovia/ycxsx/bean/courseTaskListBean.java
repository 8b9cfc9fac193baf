/*
 * Describes a list of posts with a page count: a status code and a DataBean with int totalPages
 * and a list of ResultBean posts. Each post holds its text, author fields, a long updateTime, an
 * int isLike flag and three nested lists: ImgListBean images, LikedListBean likes and
 * ReviewListBean comments. Likes and comments each carry their own id and a studentTaskId field.
 * Only ImgListBean implements Serializable; ResultBean, its other nested types and the outer beans
 * do not.
 */
package com.fenvovia.ycxsx.bean;

import java.io.Serializable;
import java.util.List;

public class courseTaskListBean {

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
         * Primitive int, 0 when never set.
         */
        private int totalPages;
        /**
         * Null until setResult runs; the getter returns this same list, so edits made through it
         * alter the bean.
         */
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
         * One post; plain accessors only, so fields hold exactly what the setters stored.
         */
        public static class ResultBean {

            private int id;
            /**
             * Post text, null until setContent runs.
             */
            private String content;
            /**
             * Null until setImgList runs; check before iterating, as with likedList and
             * reviewList.
             */
            private List<ImgListBean> imgList;
            private String wxNickName;
            /**
             * Long value, 0 when unset; this class does no date conversion.
             */
            private long updateTime;
            /**
             * Kept as an int rather than a boolean, so any value, not just 0 and 1, can be stored.
             */
            private int isLike;
            private List<LikedListBean> likedList;
            private List<ReviewListBean> reviewList;
            /**
             * userId and courseId are primitive ints and read as 0 when left unset.
             */
            private int userId;
            private int courseId;
            /**
             * Text only; nothing here checks or loads it.
             */
            private String wxHeadImg;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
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

            public String getWxNickName() {
                return wxNickName;
            }

            public void setWxNickName(String wxNickName) {
                this.wxNickName = wxNickName;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }

            public int getIsLike() {
                return isLike;
            }

            public void setIsLike(int isLike) {
                this.isLike = isLike;
            }

            public List<LikedListBean> getLikedList() {
                return likedList;
            }

            public void setLikedList(List<LikedListBean> likedList) {
                this.likedList = likedList;
            }

            public List<ReviewListBean> getReviewList() {
                return reviewList;
            }

            public void setReviewList(List<ReviewListBean> reviewList) {
                this.reviewList = reviewList;
            }

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public int getCourseId() {
                return courseId;
            }

            public void setCourseId(int courseId) {
                this.courseId = courseId;
            }

            public String getWxHeadImg() {
                return wxHeadImg;
            }

            public void setWxHeadImg(String wxHeadImg) {
                this.wxHeadImg = wxHeadImg;
            }

            /**
             * Serializable, unlike its enclosing ResultBean, so single images can be passed with
             * Java serialization while a whole post cannot.
             */
            public static class ImgListBean implements Serializable {

                private String imgPath;
                private int id;
                /**
                 * publicId is a separate int from id; both default to 0 and neither is checked
                 * here.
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

            /**
             * One like entry with its own id, a likedUserId, a studentTaskId and a nickname; not
             * Serializable.
             */
            public static class LikedListBean {

                private int id;
                /**
                 * Three int ids, all 0 when unset, so an unset likedUserId cannot be told from a
                 * user id of 0.
                 */
                private int likedUserId;
                private int studentTaskId;
                /**
                 * Nickname as text, null when unset.
                 */
                private String wxNickName;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getLikedUserId() {
                    return likedUserId;
                }

                public void setLikedUserId(int likedUserId) {
                    this.likedUserId = likedUserId;
                }

                public int getStudentTaskId() {
                    return studentTaskId;
                }

                public void setStudentTaskId(int studentTaskId) {
                    this.studentTaskId = studentTaskId;
                }

                public String getWxNickName() {
                    return wxNickName;
                }

                public void setWxNickName(String wxNickName) {
                    this.wxNickName = wxNickName;
                }
            }

            /**
             * One comment entry: nickname, comment text, user id, studentTaskId, an isDel flag and
             * its own id.
             */
            public static class ReviewListBean {

                private String wxNickName;
                /**
                 * Text kept as given, with no length or content checks.
                 */
                private String commentContent;
                private int userId;
                private int studentTaskId;
                /**
                 * Int flag, not a boolean; this class stores the raw value and does not filter
                 * reviewList by it.
                 */
                private int isDel;
                private int id;

                public String getWxNickName() {
                    return wxNickName;
                }

                public void setWxNickName(String wxNickName) {
                    this.wxNickName = wxNickName;
                }

                public String getCommentContent() {
                    return commentContent;
                }

                public void setCommentContent(String commentContent) {
                    this.commentContent = commentContent;
                }

                public int getUserId() {
                    return userId;
                }

                public void setUserId(int userId) {
                    this.userId = userId;
                }

                public int getStudentTaskId() {
                    return studentTaskId;
                }

                public void setStudentTaskId(int studentTaskId) {
                    this.studentTaskId = studentTaskId;
                }

                public int getIsDel() {
                    return isDel;
                }

                public void setIsDel(int isDel) {
                    this.isDel = isDel;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }
            }
        }
    }
}
