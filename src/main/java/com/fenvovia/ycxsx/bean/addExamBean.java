/*
 * Wraps a string status code and a DataBean carrying one int, userExaminationId.
 */
package com.fenvovia.ycxsx.bean;

public class addExamBean {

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
         * Primitive int, so it reads 0 if the value was never set, and 0 cannot be told apart from
         * a real id of zero.
         */
        private int userExaminationId;

        public int getUserExaminationId() {
            return userExaminationId;
        }

        public void setUserExaminationId(int userExaminationId) {
            this.userExaminationId = userExaminationId;
        }
    }
}
