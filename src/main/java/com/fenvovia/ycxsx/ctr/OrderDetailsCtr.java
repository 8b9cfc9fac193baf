/*
 * Order-detail contract in which getdetail takes an int order id and returns nothing, while the
 * View takes an OrderDetailBean through setdata.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.OrderDetailBean;

public interface OrderDetailsCtr {
    interface View extends BaseView{
        void setdata(OrderDetailBean bean);
    }
    abstract class Presenter extends BasePresenter<View>{
        public abstract void getdetail(int orderId);
    }
}
