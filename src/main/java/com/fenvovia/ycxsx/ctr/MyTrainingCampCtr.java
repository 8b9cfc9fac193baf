/*
 * Declares a paged view/presenter contract. getData takes a page number and a page size. The View
 * receives the whole myCampListBean together with a list of its ResultBean rows, plus an
 * empty-state flag.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.myCampListBean;

import java.util.List;

public interface MyTrainingCampCtr {
    interface View extends BaseView {
        void setData(myCampListBean campListBean, List<myCampListBean.DataBean.ResultBean> mylist);
        void setEmpty(Boolean isEmpty);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getData(int pageNum,int pageSize);
    }
}
