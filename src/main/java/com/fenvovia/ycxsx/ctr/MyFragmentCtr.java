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
         * Two unnamed Strings. getCloumnInfo takes one named s2, so check which value is passed
         * where.
         */
        void setdata(String s1, String s2);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getMyInfoByUserId();

        public abstract void getCloumnInfo(String s2);

        public abstract void getHotline();

        public abstract void getMyvoucher();
    }
}
