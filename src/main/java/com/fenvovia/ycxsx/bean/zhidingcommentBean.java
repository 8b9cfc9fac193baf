/*
 * Holds a response made of a code and a list of entries. Each entry has its text, a creation time
 * as a long, and a nested customer with a nickname and an icon. Nothing here validates input:
 * code, data and the strings stay null, and createtime stays 0, until their setters run.
 */
package com.fenvovia.ycxsx.bean;

import java.util.List;

public class zhidingcommentBean {

    private String code;
    /**
     * May be null or empty; callers must check it before iterating.
     */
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

    /**
     * Static, so entries can be created without an outer zhidingcommentBean instance.
     */
    public static class DataBean {

        private CustomerBean customer;
        private String context;
        /**
         * A primitive long, so an entry whose time was never set reads as 0 rather than null.
         */
        private long createtime;

        public CustomerBean getCustomer() {
            return customer;
        }

        public void setCustomer(CustomerBean customer) {
            this.customer = customer;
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

        /**
         * Nested inside DataBean, so outside code names it
         * zhidingcommentBean.DataBean.CustomerBean.
         */
        public static class CustomerBean {

            private String nickname;
            private String icon;

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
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
