/*
 * Four Presenter loads against three View setters. By name, getMyInfoByUserId pairs with setMyInfo
 * and getCloumnInfo(columnId) with setCloumnInfo. getHotline and getMyvoucher take no arguments,
 * and neither has a setter of matching name.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.FangfalunBean;
import com.fenvovia.ycxsx.bean.MyInfoBean;

public interface MyFragmentCtr {
    interface View extends BaseView {
        void setMyInfo(MyInfoBean.DataBean dataBean);

        void setCloumnInfo(FangfalunBean bean);

        /**
         * Two Strings, totalMoney then totalCount; a swapped call still compiles.
         */
        void setdata(String totalMoney, String totalCount);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getMyInfoByUserId();

        public abstract void getCloumnInfo(String columnId);

        public abstract void getHotline();

        public abstract void getMyvoucher();
    }
}
