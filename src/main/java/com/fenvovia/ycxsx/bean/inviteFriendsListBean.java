/*
 * Carries a code string and a list of invitation entries, each holding a nickname, a series title,
 * a background image string and a qrcode string. Every method only stores or returns one field.
 */
package com.fenvovia.ycxsx.bean;

import java.io.Serializable;
import java.util.List;

public class inviteFriendsListBean {

    private String code;
    /**
     * Here data is a list held directly, not a wrapper object as in most sibling beans. It is null
     * until set and stored by reference.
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
     * Serializable, so an entry can go through Java serialization. All four fields are Strings,
     * which are themselves Serializable, so writing an entry needs nothing more.
     */
    public static class DataBean implements Serializable {

        private String wxNickName;
        private String seriesTitle;
        private String bgImg;
        private String qrcode;

        public String getWxNickName() {
            return wxNickName;
        }

        public void setWxNickName(String wxNickName) {
            this.wxNickName = wxNickName;
        }

        public String getSeriesTitle() {
            return seriesTitle;
        }

        public void setSeriesTitle(String seriesTitle) {
            this.seriesTitle = seriesTitle;
        }

        public String getBgImg() {
            return bgImg;
        }

        public void setBgImg(String bgImg) {
            this.bgImg = bgImg;
        }

        public String getQrcode() {
            return qrcode;
        }

        public void setQrcode(String qrcode) {
            this.qrcode = qrcode;
        }
    }
}
