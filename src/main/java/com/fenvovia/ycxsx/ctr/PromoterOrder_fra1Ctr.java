/*
 * Contract for a paged order list. getselectDirectOrder takes a page number. Through
 * setselectDirectOrder the View gets the whole selectDirectOrderBean together with a list of its
 * nested ResultBean items, or it gets the bean alone through setempey.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.selectDirectOrderBean;

import java.util.List;

public interface PromoterOrder_fra1Ctr {
    interface View extends BaseView{
        void setselectDirectOrder(selectDirectOrderBean bean, List<selectDirectOrderBean.DataBean.ResultBean> list);

        void setempey(selectDirectOrderBean orderBean);
    }
    abstract class Presenter extends BasePresenter<View>{
        public abstract void getselectDirectOrder(int page);
    }
}
