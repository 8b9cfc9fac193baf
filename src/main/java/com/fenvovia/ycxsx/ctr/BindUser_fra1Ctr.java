/*
 * selectVipUserList takes type, showCount and currentPage. The View gets either the full bean with
 * its extracted result list, or only the bean through setempey.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.selectVipUserListBean;

import java.util.List;

public interface BindUser_fra1Ctr {
    interface View extends BaseView {
        void setselectVipUserList(selectVipUserListBean data, List<selectVipUserListBean.DataBean.ResultBean> list);

        void setempey(selectVipUserListBean data);
    }

    //presenter层 写成抽象方法 继承base中的接口
    abstract class Presenter extends BasePresenter<View> {
        public abstract void selectVipUserList(int type, int showCount, int currentPage);


    }
}
