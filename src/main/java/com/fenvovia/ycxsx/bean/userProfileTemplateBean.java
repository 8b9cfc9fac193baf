/*
 * Holds a code and a DataBean of four lists, education, marriage, sex and jobLevel, each a list of
 * small entries that pair an int id with a String value. The four entry classes have the same
 * shape but are separate types, so code written for one list cannot take another. Lists are stored
 * and returned by reference, with no copy, sort or duplicate check.
 */
package com.fenvovia.ycxsx.bean;

import java.util.List;

public class userProfileTemplateBean {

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
         * Any of the four lists may be null if never set, and the getters then return null rather
         * than an empty list.
         */
        private List<EducationBean> education;
        private List<MarriageBean> marriage;
        private List<SexBean> sex;
        private List<JobLevelBean> jobLevel;

        public List<EducationBean> getEducation() {
            return education;
        }

        public void setEducation(List<EducationBean> education) {
            this.education = education;
        }

        public List<MarriageBean> getMarriage() {
            return marriage;
        }

        public void setMarriage(List<MarriageBean> marriage) {
            this.marriage = marriage;
        }

        public List<SexBean> getSex() {
            return sex;
        }

        public void setSex(List<SexBean> sex) {
            this.sex = sex;
        }

        public List<JobLevelBean> getJobLevel() {
            return jobLevel;
        }

        public void setJobLevel(List<JobLevelBean> jobLevel) {
            this.jobLevel = jobLevel;
        }

        /**
         * Pairs an int id with a String value; nothing ties ids to positions in the list, so an
         * entry's index and its id need not match, and id 3 may sit at index 0.
         */
        public static class EducationBean {

            private String value;
            private int id;

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }
        }

        /**
         * Has the same id-and-value shape as EducationBean but is a distinct type, so a
         * List<EducationBean> cannot be passed where a List<MarriageBean> is expected.
         */
        public static class MarriageBean {

            private String value;
            private int id;

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }
        }

        public static class SexBean {

            private String value;
            private int id;

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }
        }

        /**
         * Has the same shape again; duplicate ids within one list are not prevented here.
         */
        public static class JobLevelBean {

            private String value;
            private int id;

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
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
