/*
 * Contract for an order-detail screen. The presenter's getdetail takes an int order id and returns
 * nothing, and the View accepts an OrderDetailBean through setdata.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.OrderDetailBean;

public interface OrderDetails2Ctr {
    interface View extends BaseView{
        void setdata(OrderDetailBean bean);
    }
    abstract class Presenter extends BasePresenter<View>{
        public abstract void getdetail(int orderId);
    }
}
