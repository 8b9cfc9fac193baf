/*
 * Models a list of questions: the response code plus a data list where each DataBean is one topic
 * with its id, text and a list of CampQuestionStemListBean entries. Besides the stored values,
 * each DataBean carries mycheckid, which starts at -1 rather than 0, so a fresh instance can be
 * told apart from one whose mycheckid was later set.
 */
package com.fenvovia.ycxsx.bean;

import java.util.List;

public class examPageBean {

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

        private String topicContent;
        /**
         * Starts at -1 on every new instance instead of the int default 0, so -1 means
         * setMycheckid has not stored another value yet.
         */
        private int mycheckid = -1;
        private int id;
        private List<CampQuestionStemListBean> campQuestionStemList;

        public String getTopicContent() {
            return topicContent;
        }

        public void setTopicContent(String topicContent) {
            this.topicContent = topicContent;
        }

        public int getMycheckid() {
            return mycheckid;
        }

        public void setMycheckid(int mycheckid) {
            this.mycheckid = mycheckid;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public List<CampQuestionStemListBean> getCampQuestionStemList() {
            return campQuestionStemList;
        }

        public void setCampQuestionStemList(List<CampQuestionStemListBean> campQuestionStemList) {
            this.campQuestionStemList = campQuestionStemList;
        }

        /**
         * Each entry has its own int id beside stemOption and content, both strings stored as
         * given.
         */
        public static class CampQuestionStemListBean {

            private String stemOption;
            private String content;
            private int id;

            public String getStemOption() {
                return stemOption;
            }

            public void setStemOption(String stemOption) {
                this.stemOption = stemOption;
            }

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
        }
    }
}
