/*
 * Models a page of comments: an envelope, a DataBean with totalPages, totalCount and the result
 * list, and for each comment a ResultBean holding its text, counters, author fields and a
 * replyList. Each reply entry nests a ReplyUserBean with one nickname. The types resemble those in
 * the single-comment detail bean but are separate nested classes, so one cannot be passed where
 * the other is expected.
 */
package com.fenvovia.ycxsx.bean;

import java.util.List;

/**
 * Server response of UrlApi.getNewCommentList, UrlApi.getcourseCommentList.
 */
public class NewCommentListBean {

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
         * totalPages and totalCount are independent ints as sent. For example, 45 comments at a
         * page size of 20 would give 3 pages, but nothing here derives one value from the other.
         */
        private int totalPages;
        /**
         * The getter returns this same list reference, so appending the next page's entries to it
         * changes this object too.
         */
        private List<ResultBean> result;
        private int totalCount;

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

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public static class ResultBean {

            private String wxNickName;
            /**
             * The reply total as sent, which can be larger than replyList, since replyList holds
             * only the replies the response included.
             */
            private int replyNum;
            private long createTime;
            private int fabulousNum;
            private String context;
            /**
             * A bare int flag; nothing restricts its values.
             */
            private int isFabulous;
            /**
             * The comment's own number, separate from courseId; both read 0 when absent.
             */
            private int id;
            private int courseId;
            private String wxHeadImg;
            /**
             * May be null or empty when a comment has no replies listed.
             */
            private List<ReplyListBean> replyList;
            /**
             * The title is stored per comment, so a list that mixes courses can show each
             * comment's own title.
             */
            private String courseTitle;

            public String getWxNickName() {
                return wxNickName;
            }

            public void setWxNickName(String wxNickName) {
                this.wxNickName = wxNickName;
            }

            public int getReplyNum() {
                return replyNum;
            }

            public void setReplyNum(int replyNum) {
                this.replyNum = replyNum;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public int getFabulousNum() {
                return fabulousNum;
            }

            public void setFabulousNum(int fabulousNum) {
                this.fabulousNum = fabulousNum;
            }

            public String getContext() {
                return context;
            }

            public void setContext(String context) {
                this.context = context;
            }

            public int getIsFabulous() {
                return isFabulous;
            }

            public void setIsFabulous(int isFabulous) {
                this.isFabulous = isFabulous;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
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

            public List<ReplyListBean> getReplyList() {
                return replyList;
            }

            public void setReplyList(List<ReplyListBean> replyList) {
                this.replyList = replyList;
            }

            public String getCourseTitle() {
                return courseTitle;
            }

            public void setCourseTitle(String courseTitle) {
                this.courseTitle = courseTitle;
            }

            public static class ReplyListBean {

                /**
                 * May be null; check it before reading its nickname.
                 */
                private ReplyUserBean replyUser;
                /**
                 * The name stored on the reply entry itself, separate from the name held inside
                 * replyUser.
                 */
                private String wxNickName;
                private String context;

                public ReplyUserBean getReplyUser() {
                    return replyUser;
                }

                public void setReplyUser(ReplyUserBean replyUser) {
                    this.replyUser = replyUser;
                }

                public String getWxNickName() {
                    return wxNickName;
                }

                public void setWxNickName(String wxNickName) {
                    this.wxNickName = wxNickName;
                }

                public String getContext() {
                    return context;
                }

                public void setContext(String context) {
                    this.context = context;
                }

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
