/*
 * Contract for a paged VIP user list: selectVipUserList takes page, pagerSize and a type, and the
 * View has setselectVipUserList for the bean with its result list and setempey for the bean alone.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.selectVipUserListBean;

import java.util.List;

public interface UserBindUser_fra1Ctr {


    interface View extends BaseView {
        void setselectVipUserList(selectVipUserListBean userListBean, List<selectVipUserListBean.DataBean.ResultBean> beanList);

        void setempey(selectVipUserListBean userListBean);

    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void selectVipUserList(int page, int pagerSize, int type);
    }
}
