/*
 * Holds one comment and its paged replies as four nested levels: the envelope, the comment itself
 * in DataBean, a PageReplyListBean with totalPages and a result list, and one ResultBean per reply
 * that may carry a ReplyUserBean. The comment and each reply repeat the same author fields, so
 * display code can format both the same way. Nothing is computed or checked. Counts such as
 * fabulousNum and replyNum are stored as sent and are not kept in step with the reply list size.
 */
package com.fenvovia.ycxsx.bean;

import java.util.List;

/**
 * Server response of UrlApi.getNewCommentDetail.
 */
public class NewCommentDetailBean {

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
         * Holds one page of replies, and totalPages inside it tells how many pages exist; with
         * totalPages 3, pages 1 to 3 exist and page 3 is the last.
         */
        private PageReplyListBean pageReplyList;
        /**
         * Identifies the comment author as an int; an absent id reads as 0.
         */
        private int userId;
        private String wxNickName;
        private String courseTitle;
        /**
         * Holds the comment text itself, stored without trimming or escaping.
         */
        private String context;
        /**
         * fabulousNum and replyNum are counts as sent, so replyNum may exceed the number of
         * replies held in pageReplyList.
         */
        private int fabulousNum;
        private int replyNum;
        /**
         * A bare int flag; nothing here limits it to 0 or 1.
         */
        private int isFabulous;
        private String wxHeadImg;
        /**
         * A long, so values past the int limit fit; the unit is not fixed here.
         */
        private long createTime;

        public PageReplyListBean getPageReplyList() {
            return pageReplyList;
        }

        public void setPageReplyList(PageReplyListBean pageReplyList) {
            this.pageReplyList = pageReplyList;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getWxNickName() {
            return wxNickName;
        }

        public void setWxNickName(String wxNickName) {
            this.wxNickName = wxNickName;
        }

        public String getCourseTitle() {
            return courseTitle;
        }

        public void setCourseTitle(String courseTitle) {
            this.courseTitle = courseTitle;
        }

        public String getContext() {
            return context;
        }

        public void setContext(String context) {
            this.context = context;
        }

        public int getFabulousNum() {
            return fabulousNum;
        }

        public void setFabulousNum(int fabulousNum) {
            this.fabulousNum = fabulousNum;
        }

        public int getReplyNum() {
            return replyNum;
        }

        public void setReplyNum(int replyNum) {
            this.replyNum = replyNum;
        }

        public int getIsFabulous() {
            return isFabulous;
        }

        public void setIsFabulous(int isFabulous) {
            this.isFabulous = isFabulous;
        }

        public String getWxHeadImg() {
            return wxHeadImg;
        }

        public void setWxHeadImg(String wxHeadImg) {
            this.wxHeadImg = wxHeadImg;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        /**
         * Page wrapper for replies; its result list may be null or empty when the page holds no
         * replies.
         */
        public static class PageReplyListBean {

            /**
             * Primitive, so a missing count reads as 0, and a caller looping up to totalPages then
             * sees no pages at all.
             */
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

                /**
                 * Each reply keeps its own createTime, userId and author name, independent of the
                 * parent comment's fields.
                 */
                private long createTime;
                private int userId;
                private String wxNickName;
                /**
                 * seriesId and courseId tie the reply to its content by number, and both read 0
                 * when absent.
                 */
                private int seriesId;
                private int courseId;
                private String wxHeadImg;
                /**
                 * May be null, so code that shows a reply target must check it before reading the
                 * nickname.
                 */
                private ReplyUserBean replyUser;
                private String context;

                public long getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(long createTime) {
                    this.createTime = createTime;
                }

                public int getUserId() {
                    return userId;
                }

                public void setUserId(int userId) {
                    this.userId = userId;
                }

                public String getWxNickName() {
                    return wxNickName;
                }

                public void setWxNickName(String wxNickName) {
                    this.wxNickName = wxNickName;
                }

                public int getSeriesId() {
                    return seriesId;
                }

                public void setSeriesId(int seriesId) {
                    this.seriesId = seriesId;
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

                public ReplyUserBean getReplyUser() {
                    return replyUser;
                }

                public void setReplyUser(ReplyUserBean replyUser) {
                    this.replyUser = replyUser;
                }

                public String getContext() {
                    return context;
                }

                public void setContext(String context) {
                    this.context = context;
                }

                /**
                 * Carries only a nickname, so nothing else about the replied-to user is available
                 * from this response.
                 */
                public static class ReplyUserBean {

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
}
