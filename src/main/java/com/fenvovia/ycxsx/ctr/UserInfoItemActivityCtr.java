/*
 * Contract for editing user info: the Presenter loads the profile template and detail, updates the
 * avatar by key and sends one field at a time, while the View gets data, the avatar, send results
 * and an update trigger.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.userProfileTemplateBean;

public interface UserInfoItemActivityCtr {

    interface View extends BaseView {
        void setUserinfoData(userProfileTemplateBean bean);
        /**
         * Gets a success flag together with the head value, as a pair.
         */
        void setHeadImg(boolean key_success, String head);
        void sendInfoResult(boolean success);
        void updataUserInfo();
    }

    abstract class Presenter extends BasePresenter<UserInfoItemActivityCtr.View> {

        public abstract void getUserInfo();

        public abstract void updateUserAvatar(String key);

        /**
         * Takes the field name itemname, then its String value iteminfo. sendInfo2 takes an int
         * value instead.
         */
        public abstract void sendInfo(String itemname, String iteminfo);

        public abstract void sendInfo2(String itemname, int iteminfo);

        public abstract void getMyUserInfoDetail();

    }

}
