/*
 * Wraps a code and a DataBean of certificate values: text fields, a long createTime and an int
 * courseNum. All members are plain accessors, so each value is returned exactly as stored, and
 * unset ones read as null or 0.
 */
package com.fenvovia.ycxsx.bean;

public class userCertificateBean {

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

        private String wxNickName;
        private String certificateContent;
        /**
         * A long, so values past the int limit of 2147483647 are held without wrapping; an unset
         * value reads as 0.
         */
        private long createTime;
        /**
         * certificatePath, wxHeadImg and qrcode are plain Strings, and this class does not check
         * their format.
         */
        private String certificatePath;
        private String wxHeadImg;
        /**
         * An int with no lower bound, so a negative count is kept as given.
         */
        private int courseNum;
        /**
         * A String rather than a number, so any text is accepted, and arithmetic on it needs
         * parsing first.
         */
        private String studyTime;
        private String qrcode;

        public String getWxNickName() {
            return wxNickName;
        }

        public void setWxNickName(String wxNickName) {
            this.wxNickName = wxNickName;
        }

        public String getCertificateContent() {
            return certificateContent;
        }

        public void setCertificateContent(String certificateContent) {
            this.certificateContent = certificateContent;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getCertificatePath() {
            return certificatePath;
        }

        public void setCertificatePath(String certificatePath) {
            this.certificatePath = certificatePath;
        }

        public String getWxHeadImg() {
            return wxHeadImg;
        }

        public void setWxHeadImg(String wxHeadImg) {
            this.wxHeadImg = wxHeadImg;
        }

        public int getCourseNum() {
            return courseNum;
        }

        public void setCourseNum(int courseNum) {
            this.courseNum = courseNum;
        }

        public String getStudyTime() {
            return studyTime;
        }

        public void setStudyTime(String studyTime) {
            this.studyTime = studyTime;
        }

        public String getQrcode() {
            return qrcode;
        }

        public void setQrcode(String qrcode) {
            this.qrcode = qrcode;
        }
    }
}
