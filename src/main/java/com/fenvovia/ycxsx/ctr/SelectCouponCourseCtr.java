/*
 * Contract for a paged coupon-course list. getlistUsingCoupon takes an id, a page and a page size,
 * and the View receives the whole listUsingCouponBean along with a list of its nested ResultBean
 * items.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.listUsingCouponBean;

import java.util.List;

public interface SelectCouponCourseCtr {
    interface View extends BaseView{
        void setCouponCourseBean(listUsingCouponBean bean, List<listUsingCouponBean.DataBean.ResultBean> list);
    }
    abstract class Presenter extends BasePresenter<View>{
        public abstract void getlistUsingCoupon(int id, int page, int pageSize);
    }
}
