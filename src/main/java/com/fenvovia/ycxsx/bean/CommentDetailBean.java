/*
 * Holds one comment together with its replies. DataBean stores the text, the author map, the time,
 * a boxed like-count, the id and a list of child entries. Each child holds its own text, time,
 * ids, a reply-target map and an author map. Two different nested classes share the name
 * CommentUserMapBean: the outer one has nickName and icon, while the one inside
 * CommentChildListBean has only nickName and shadows the outer one there.
 */
package com.fenvovia.ycxsx.bean;

import java.util.List;

/**
 * Server response of UrlApi.getCommentListById.
 */
public class CommentDetailBean {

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
         * The comment text, stored unchanged; null until set.
         */
        private String context;
        /**
         * Resolves to DataBean.CommentUserMapBean, which carries both nickName and icon.
         */
        private CommentUserMapBean commentUserMap;
        private long createtime;
        /**
         * A boxed Integer, so unlike the int fields it can be null; auto-unboxing a null value
         * into an int throws NullPointerException.
         */
        private Integer fabulousCount;
        /**
         * Null until set, so callers check it before iterating.
         */
        private List<CommentChildListBean> commentChildList;
        private int id;

        public String getContext() {
            return context;
        }

        public void setContext(String context) {
            this.context = context;
        }

        public CommentUserMapBean getCommentUserMap() {
            return commentUserMap;
        }

        public void setCommentUserMap(CommentUserMapBean commentUserMap) {
            this.commentUserMap = commentUserMap;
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

        public List<CommentChildListBean> getCommentChildList() {
            return commentChildList;
        }

        public void setCommentChildList(List<CommentChildListBean> commentChildList) {
            this.commentChildList = commentChildList;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public static class CommentChildListBean {

            private String context;
            private long createtime;
            /**
             * The oid and otype fields are plain ints that default to 0, and nothing links them to
             * id.
             */
            private int oid;
            private int id;
            private int otype;
            /**
             * ReplaceUserMapBean carries nickName and icon, while this child's author map carries
             * only nickName.
             */
            private ReplaceUserMapBean replaceUserMap;
            /**
             * Inside CommentChildListBean, the simple name refers to the nested CommentUserMapBean
             * declared below, not to DataBean's, so a child author has a nickName but no icon.
             */
            private CommentUserMapBean commentUserMap;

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

            public int getOid() {
                return oid;
            }

            public void setOid(int oid) {
                this.oid = oid;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getOtype() {
                return otype;
            }

            public void setOtype(int otype) {
                this.otype = otype;
            }

            public ReplaceUserMapBean getReplaceUserMap() {
                return replaceUserMap;
            }

            public void setReplaceUserMap(ReplaceUserMapBean replaceUserMap) {
                this.replaceUserMap = replaceUserMap;
            }

            public CommentUserMapBean getCommentUserMap() {
                return commentUserMap;
            }

            public void setCommentUserMap(CommentUserMapBean commentUserMap) {
                this.commentUserMap = commentUserMap;
            }

            public static class ReplaceUserMapBean {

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
             * Shadows DataBean.CommentUserMapBean within CommentChildListBean, and declares only
             * nickName.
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
        }

        /**
         * The author type used at the top comment level, with both nickName and icon.
         */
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
    }
}
