/*
 * Holds a code string and a list of per-date learning entries, each a long date and an int minute
 * count. Values are only stored and returned, with no calculation.
 */
package com.fenvovia.ycxsx.bean;

import java.util.List;

public class learnDataBean {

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
         * Null until set and stored by reference. Any total over the list has to be summed by the
         * caller, for example entries of 20 and 35 minutes give 55.
         */
        private List<LearnListBean> learnList;

        public List<LearnListBean> getLearnList() {
            return learnList;
        }

        public void setLearnList(List<LearnListBean> learnList) {
            this.learnList = learnList;
        }

        public static class LearnListBean {

            /**
             * A long, so large timestamp-sized values fit without overflow. This class does not
             * fix its unit.
             */
            private long date;
            private int learnMinute;

            public long getDate() {
                return date;
            }

            public void setDate(long date) {
                this.date = date;
            }

            public int getLearnMinute() {
                return learnMinute;
            }

            public void setLearnMinute(int learnMinute) {
                this.learnMinute = learnMinute;
            }
        }
    }
}
