/*
 * Defines the sign-up contract: a View that receives a success signal, an image path and user
 * info, and a Presenter typed to that View whose void methods can only answer through it.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.UserInfoBean;

public interface Sign_up_Ctr {

    interface View extends BaseView {
        void signupSuccess();

        void set_img(String imgPath);

        void setMyInfo(UserInfoBean.DataBean info);
    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void add_baoming(String mobile, String realName,String idCard,String address);

        public abstract void get_img();

        public abstract void getMyInfoByUserId();
    }

}
