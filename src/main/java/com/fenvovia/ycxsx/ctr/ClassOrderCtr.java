/*
 * Contract for an order list: the Presenter's getOrder takes no arguments, and the View takes an
 * OrderListBean.DataBean adapter plus refresh and empty-state hooks.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.OrderListBean;
import com.zhy.adapter.recyclerview.CommonAdapter;

public interface ClassOrderCtr {
    abstract class Presenter extends BasePresenter<View> {
        public abstract void getOrder();
    }

    interface View extends BaseView {
        void setdata(CommonAdapter<OrderListBean.DataBean> commonAdapter);
        void initFresh();
        void finishResh();

        void setEmpty(Boolean aBoolean);
    }
}
