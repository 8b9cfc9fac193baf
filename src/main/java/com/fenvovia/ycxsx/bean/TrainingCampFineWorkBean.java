/*
 * Holds a paged list response: data wraps a result list of ResultBean entries together with
 * totalPages, and each ResultBean nests three further lists, of ImgListBean, LikedListBean and
 * ReviewListBean items. Reading it means walking data, then result, then each entry's lists, and
 * every level can be null when it was never set. All types here are plain field holders whose
 * getters and setters pass references through, so the lists handed out are the bean's own.
 */
package com.fenvovia.ycxsx.bean;

import java.util.List;

/**
 * Server response of UrlApi.refinementList.
 */
public class TrainingCampFineWorkBean {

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
         * Null until set, so a missing result (null) and an empty page (empty list) look different
         * here and both need handling.
         */
        private List<ResultBean> result;
        /**
         * totalPages is an int, so when unset it reads as 0 and cannot be told apart from a real
         * count of 0.
         */
        private int totalPages;

        public List<ResultBean> getResult() {
            return result;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        public int getTotalPages() {
            return totalPages;
        }

        public void setTotalPages(int totalPages) {
            this.totalPages = totalPages;
        }

        /**
         * One entry of the result list, combining scalar fields with three child lists, each of
         * which may be null independently of the others.
         */
        public static class ResultBean {

            private String wxHeadImg;
            private String wxNickName;
            private long updateTime;
            private String content;
            private List<ImgListBean> imgList;
            /**
             * isLike is an int, not a boolean; this bean imposes no range on it, so any int value
             * it is given is kept as is.
             */
            private int isLike;
            private int id;
            /**
             * likedList items carry only a wxNickName, while reviewList items carry a nickname,
             * the comment text and two ids; both lists keep whatever order they were set in.
             */
            private List<LikedListBean> likedList;
            private List<ReviewListBean> reviewList;

            public String getWxHeadImg() {
                return wxHeadImg;
            }

            public void setWxHeadImg(String wxHeadImg) {
                this.wxHeadImg = wxHeadImg;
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

            public int getIsLike() {
                return isLike;
            }

            public void setIsLike(int isLike) {
                this.isLike = isLike;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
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

            /**
             * Each review stores userId and id as separate ints; both default to 0 when unset.
             */
            public static class ReviewListBean {

                private String wxNickName;
                private String commentContent;
                private int userId;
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

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }
            }

            /**
             * Wraps a single imgPath String per image, so a ResultBean's images are a list of
             * these objects rather than a list of Strings.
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

            /**
             * Holds only a wxNickName for each entry of likedList.
             */
            public static class LikedListBean {

                private String wxNickName;

                public String getWxNickName() {
                    return wxNickName;
                }

                public void setWxNickName(String wxNickName) {
                    this.wxNickName = wxNickName;
                }
            }
        }
    }
}
