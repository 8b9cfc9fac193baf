/*
 * Holds a status code and a list of top-level comments. Each comment carries an author map, a
 * reply count, its text, a time, a boxed like-count, an int flag, an id and a list of child
 * entries. Each child holds its own author and reply-target maps, both with only a nickName, plus
 * its text and id. Nested classes reuse the name CommentUserMapBean at two levels with different
 * fields, so the type a field gets depends on where it is declared.
 */
package com.fenvovia.ycxsx.bean;

import java.util.List;

/**
 * Server response of UrlApi.getCommentList.
 */
public class CommentListBean {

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

    public static class DataBean {

        /**
         * At this level the name means DataBean.CommentUserMapBean, which has both nickName and
         * icon.
         */
        private CommentUserMapBean commentUserMap;
        /**
         * Stored as given and not derived from commentChildList, so it can differ from that list's
         * size.
         */
        private int replyCount;
        private String context;
        private long createtime;
        /**
         * A boxed Integer that may be null; unboxing it into an int without a check throws
         * NullPointerException.
         */
        private Integer fabulousCount;
        /**
         * An int rather than a boolean, so any number set is kept unchanged.
         */
        private int isFabulous;
        private int id;
        /**
         * Null until set, so callers check it before iterating.
         */
        private List<CommentChildListBean> commentChildList;

        public CommentUserMapBean getCommentUserMap() {
            return commentUserMap;
        }

        public void setCommentUserMap(CommentUserMapBean commentUserMap) {
            this.commentUserMap = commentUserMap;
        }

        public int getReplyCount() {
            return replyCount;
        }

        public void setReplyCount(int replyCount) {
            this.replyCount = replyCount;
        }

        public String getContext() {
            return context;
        }

        public void setContext(String context) {
            this.context = context;
        }

        public long getCreatetime() {
            return createtime;
        }

        public void setCreatetime(long createtime) {
            this.createtime = createtime;
        }

        public Integer getFabulousCount() {
            return fabulousCount;
        }

        public void setFabulousCount(Integer fabulousCount) {
            this.fabulousCount = fabulousCount;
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

        public List<CommentChildListBean> getCommentChildList() {
            return commentChildList;
        }

        public void setCommentChildList(List<CommentChildListBean> commentChildList) {
            this.commentChildList = commentChildList;
        }

        public static class CommentUserMapBean {

            private String nickName;
            private String icon;

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }
        }

        /**
         * One reply under a top-level comment. It holds only the two maps, the text and the id,
         * with no time or like-count.
         */
        public static class CommentChildListBean {

            /**
             * Within this class the name refers to the nested CommentUserMapBean below, which has
             * only nickName, so a reply author carries no icon.
             */
            private CommentUserMapBean commentUserMap;
            /**
             * In this class the reply-target type has only nickName, unlike CommentDetailBean's
             * version, which also has an icon.
             */
            private ReplaceUserMapBean replaceUserMap;
            private String context;
            private int id;

            public CommentUserMapBean getCommentUserMap() {
                return commentUserMap;
            }

            public void setCommentUserMap(CommentUserMapBean commentUserMap) {
                this.commentUserMap = commentUserMap;
            }

            public ReplaceUserMapBean getReplaceUserMap() {
                return replaceUserMap;
            }

            public void setReplaceUserMap(ReplaceUserMapBean replaceUserMap) {
                this.replaceUserMap = replaceUserMap;
            }

            public String getContext() {
                return context;
            }

            public void setContext(String context) {
                this.context = context;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            /**
             * Shadows DataBean.CommentUserMapBean inside CommentChildListBean.
             */
            public static class CommentUserMapBean {

                private String nickName;

                public String getNickName() {
                    return nickName;
                }

                public void setNickName(String nickName) {
                    this.nickName = nickName;
                }
            }

            /**
             * Holds only nickName, so no icon is available for the reply target.
             */
            public static class ReplaceUserMapBean {

                private String nickName;

                public String getNickName() {
                    return nickName;
                }

                public void setNickName(String nickName) {
                    this.nickName = nickName;
                }
            }
        }
    }
}
