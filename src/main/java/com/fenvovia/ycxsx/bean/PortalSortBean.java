/*
 * Holds a list of portal entries, each with an int type, int id, name and int show-more value;
 * unlike the other response holders here it has no code field.
 */
package com.fenvovia.ycxsx.bean;

import java.util.List;

/**
 * Server response of UrlApi.getPortalSort.
 */
public class PortalSortBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int portalType;
        private int id;
        private String portalName;
        private int showMore;

        /**
         * Builds an entry from a type and id only, so portalName stays null and showMore stays 0
         * until their setters run.
         */
        public DataBean(int portalType, int id) {
            this.portalType = portalType;
            this.id = id;
        }

        /**
         * Needed because declaring the two-argument constructor removes Java's implicit
         * no-argument one, so new DataBean() compiles only with this one declared.
         */
        public DataBean() {
        }

        public int getPortalType() {
            return portalType;
        }

        public void setPortalType(int portalType) {
            this.portalType = portalType;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPortalName() {
            return portalName;
        }

        public void setPortalName(String portalName) {
            this.portalName = portalName;
        }

        public int getShowMore() {
            return showMore;
        }

        public void setShowMore(int showMore) {
            this.showMore = showMore;
        }
    }
}
