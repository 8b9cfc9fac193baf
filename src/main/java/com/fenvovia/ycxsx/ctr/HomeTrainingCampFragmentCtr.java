/*
 * Paged camp list: getallCamp(pageNo, pageSize) returns nothing, and the View receives results
 * through setData, which gets the bean and its result list, or through setEmpty.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.xcxCampListBean;

import java.util.List;

public interface HomeTrainingCampFragmentCtr {
    interface View extends BaseView{
        void setData(xcxCampListBean bean, List<xcxCampListBean.DataBean.ResultBean> datas);
        void setEmpty(Boolean empty);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getallCamp(int pageNo, int pageSize);
    }
}
