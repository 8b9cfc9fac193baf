/*
 * Holds a report response as plain data: a code and message pair wrapped around a DataBean with
 * one exam result and a list of per-question ReportDetailListBean entries. Each method only reads
 * or writes one field, so the counts, ids and list hold exactly what was last set, with nothing
 * derived or checked between them.
 */
package com.fenvovia.ycxsx.bean;

import java.util.List;

/**
 * No class in this file implements Serializable, so passing these objects through Java
 * serialization throws NotSerializableException.
 */
public class schoolReportBean {

    /**
     * Code and message are stored as given; nothing here interprets the code.
     */
    private String code;
    private String message;
    /**
     * Null until setData is called; guard before reading nested values.
     */
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Every int field in DataBean defaults to 0 when not set, so an unset id or count cannot
         * be told apart from a real 0.
         */
        private int seriesId;
        private int campClassStudentId;
        private String qrcode;
        private String seriesTitle;
        private int isDiplomaRelation;
        private int state;
        private String wxNickName;
        private String wxHeadImg;
        private String examinationName;
        private int answerTime;
        /**
         * The three result numbers are stored independently: with subjectNumber 10 and
         * passSubjectNumber 7, nothing computes a ratio, checks that 7 is at most 10, or compares
         * either to the size of reportDetailList.
         */
        private int subjectNumber;
        private int passSubjectNumber;
        private int testResults;
        private int userExamId;
        /**
         * This userId and userExamId are separate from the userId and userExaminationId held in
         * each detail entry; no code links or compares them.
         */
        private int userId;
        private int certificateDetailId;
        /**
         * The getter returns the stored list reference itself, so changes made through it alter
         * this bean; it is null until set, not an empty list.
         */
        private List<ReportDetailListBean> reportDetailList;

        public int getSeriesId() {
            return seriesId;
        }

        public void setSeriesId(int seriesId) {
            this.seriesId = seriesId;
        }

        public int getCampClassStudentId() {
            return campClassStudentId;
        }

        public void setCampClassStudentId(int campClassStudentId) {
            this.campClassStudentId = campClassStudentId;
        }

        public String getQrcode() {
            return qrcode;
        }

        public void setQrcode(String qrcode) {
            this.qrcode = qrcode;
        }

        public String getSeriesTitle() {
            return seriesTitle;
        }

        public void setSeriesTitle(String seriesTitle) {
            this.seriesTitle = seriesTitle;
        }

        public int getIsDiplomaRelation() {
            return isDiplomaRelation;
        }

        public void setIsDiplomaRelation(int isDiplomaRelation) {
            this.isDiplomaRelation = isDiplomaRelation;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getWxNickName() {
            return wxNickName;
        }

        public void setWxNickName(String wxNickName) {
            this.wxNickName = wxNickName;
        }

        public String getWxHeadImg() {
            return wxHeadImg;
        }

        public void setWxHeadImg(String wxHeadImg) {
            this.wxHeadImg = wxHeadImg;
        }

        public String getExaminationName() {
            return examinationName;
        }

        public void setExaminationName(String examinationName) {
            this.examinationName = examinationName;
        }

        public int getAnswerTime() {
            return answerTime;
        }

        public void setAnswerTime(int answerTime) {
            this.answerTime = answerTime;
        }

        public int getSubjectNumber() {
            return subjectNumber;
        }

        public void setSubjectNumber(int subjectNumber) {
            this.subjectNumber = subjectNumber;
        }

        public int getPassSubjectNumber() {
            return passSubjectNumber;
        }

        public void setPassSubjectNumber(int passSubjectNumber) {
            this.passSubjectNumber = passSubjectNumber;
        }

        public int getTestResults() {
            return testResults;
        }

        public void setTestResults(int testResults) {
            this.testResults = testResults;
        }

        public int getUserExamId() {
            return userExamId;
        }

        public void setUserExamId(int userExamId) {
            this.userExamId = userExamId;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getCertificateDetailId() {
            return certificateDetailId;
        }

        public void setCertificateDetailId(int certificateDetailId) {
            this.certificateDetailId = certificateDetailId;
        }

        public List<ReportDetailListBean> getReportDetailList() {
            return reportDetailList;
        }

        public void setReportDetailList(List<ReportDetailListBean> reportDetailList) {
            this.reportDetailList = reportDetailList;
        }

        /**
         * One entry per answered question; every field is set independently, with no link back to
         * the enclosing DataBean.
         */
        public static class ReportDetailListBean {

            private int id;
            private int userExaminationId;
            private int userId;
            private int questionBankId;
            private String topicContent;
            private String questionStem;
            private String analysis;
            /**
             * Kept as a plain String exactly as set; no format or allowed set of values is
             * enforced here.
             */
            private String selectedAnswer;
            /**
             * Stored as an int, so any integer is accepted; defaults to 0 when not set.
             */
            private int answerResults;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getUserExaminationId() {
                return userExaminationId;
            }

            public void setUserExaminationId(int userExaminationId) {
                this.userExaminationId = userExaminationId;
            }

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public int getQuestionBankId() {
                return questionBankId;
            }

            public void setQuestionBankId(int questionBankId) {
                this.questionBankId = questionBankId;
            }

            public String getTopicContent() {
                return topicContent;
            }

            public void setTopicContent(String topicContent) {
                this.topicContent = topicContent;
            }

            public String getQuestionStem() {
                return questionStem;
            }

            public void setQuestionStem(String questionStem) {
                this.questionStem = questionStem;
            }

            public String getAnalysis() {
                return analysis;
            }

            public void setAnalysis(String analysis) {
                this.analysis = analysis;
            }

            public String getSelectedAnswer() {
                return selectedAnswer;
            }

            public void setSelectedAnswer(String selectedAnswer) {
                this.selectedAnswer = selectedAnswer;
            }

            public int getAnswerResults() {
                return answerResults;
            }

            public void setAnswerResults(int answerResults) {
                this.answerResults = answerResults;
            }
        }
    }
}
