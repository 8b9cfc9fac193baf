package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.userProfileTemplateBean;

public interface UserInfoItemActivityCtr {

    interface View extends BaseView {
        void setUserinfoData(userProfileTemplateBean bean);
        void setHeadImg(boolean key_success, String head);
        void sendInfoResult(boolean success);
        void updataUserInfo();
    }

    abstract class Presenter extends BasePresenter<UserInfoItemActivityCtr.View> {

        public abstract void getUserInfo();

        public abstract void updateUserAvatar(String key);

        /**
         * Takes a String user id named ud, then head_img. sendInfo2 takes the id as uid and an int
         * sex instead.
         */
        public abstract void sendInfo(String ud, String head_img);

        public abstract void sendInfo2(String uid, int sex);

        public abstract void getMyUserInfoDetail();

    }

}
