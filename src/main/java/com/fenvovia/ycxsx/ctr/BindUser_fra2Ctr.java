/*
 * Mirrors BindUser_fra1Ctr with the same selectVipUserListBean types. Only the method names and
 * the first parameter's name, bindUserType, differ.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.selectVipUserListBean;

import java.util.List;

/**
 * 选择绑定用户 fragment 2
 */
public interface BindUser_fra2Ctr {
    interface View extends BaseView {
        void setselectAverageUserList(selectVipUserListBean data, List<selectVipUserListBean.DataBean.ResultBean> list);

        void setempey(selectVipUserListBean data);
    }

    //presenter层 写成抽象方法 继承base中的接口
    abstract class Presenter extends BasePresenter<View> {
        public abstract void selectAverageUserList(int bindUserType, int showCount, int currentPage);
    }
}
