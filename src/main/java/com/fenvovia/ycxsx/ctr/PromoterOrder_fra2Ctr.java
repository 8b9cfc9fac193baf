/*
 * Contract for a paged order list that reuses selectDirectOrderBean. getselectIndirectOrder takes
 * a page number. The View gets the bean and a list of its nested ResultBean items through
 * setselectIndirectOrder, or the bean alone through setempey.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.selectDirectOrderBean;

import java.util.List;

public interface PromoterOrder_fra2Ctr {
    interface View extends BaseView{
        void setselectIndirectOrder(selectDirectOrderBean bean, List<selectDirectOrderBean.DataBean.ResultBean> list);
        void setempey(selectDirectOrderBean orderBean);
    }
    abstract class Presenter extends BasePresenter<View>{
        public abstract void getselectIndirectOrder(int page);
    }
}
