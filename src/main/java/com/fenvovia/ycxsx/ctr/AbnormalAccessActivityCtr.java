/*
 * Pairs a View that receives bindExceptionListBean results with an abstract Presenter tied to that
 * View through BasePresenter's type parameter. The View has one callback that takes the list and
 * another, setempty, that takes only the bean.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.bindExceptionListBean;

import java.util.List;

/**
 * 异常访问记录
 */
public interface AbnormalAccessActivityCtr {
    interface View extends BaseView {
        /**
         * Receives the whole response together with its extracted result list, so an
         * implementation gets both without unwrapping data itself.
         */
        void setbindExceptionList(bindExceptionListBean data, List<bindExceptionListBean.DataBean.ResultBean> result);

        void setempty(bindExceptionListBean data);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getbindExceptionList(int showCount);
        public abstract void  getbindExceptionList2( int showCount);
    }
}
