/*
 * Lists groups. Each DataBean pairs a themeId and oType with a ResultMapBean that gives a theme
 * name, a count and an image. Reading a name steps through
 * getData().get(i).getResultMap().getThemeName(), and resultMap may be null at the last step.
 */
package com.fenvovia.ycxsx.bean;

import java.util.List;

/**
 * Server response of UrlApi.getOfflineVideo.
 */
public class DownloadVideoBean {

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

        private int themeId;
        /**
         * The accessors are spelled getOType and setOType. Bean introspection derives the property
         * name OType from them, not oType, so accessor-based and field-based binding see different
         * names.
         */
        private int oType;
        private ResultMapBean resultMap;

        public int getThemeId() {
            return themeId;
        }

        public void setThemeId(int themeId) {
            this.themeId = themeId;
        }

        public int getOType() {
            return oType;
        }

        public void setOType(int oType) {
            this.oType = oType;
        }

        public ResultMapBean getResultMap() {
            return resultMap;
        }

        public void setResultMap(ResultMapBean resultMap) {
            this.resultMap = resultMap;
        }

        public static class ResultMapBean {

            private String themeName;
            /**
             * An int count that defaults to 0 when the reply omits it.
             */
            private int count;
            private String img;

            public String getThemeName() {
                return themeName;
            }

            public void setThemeName(String themeName) {
                this.themeName = themeName;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }
        }
    }
}
