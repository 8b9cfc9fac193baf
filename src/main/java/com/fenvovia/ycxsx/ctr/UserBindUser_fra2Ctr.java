/*
 * Same shape as UserBindUser_fra1Ctr: a paged selectVipUserList with a type, and the View methods
 * setselectVipUserList and setempey; the two differ only in their interface names.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.selectVipUserListBean;

import java.util.List;

public interface UserBindUser_fra2Ctr {

    interface View extends BaseView {
        void setselectVipUserList(selectVipUserListBean userListBean, List<selectVipUserListBean.DataBean.ResultBean> beanList);

        void setempey(selectVipUserListBean userListBean);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void selectVipUserList(int page, int pagerSize, int type);
    }
}
