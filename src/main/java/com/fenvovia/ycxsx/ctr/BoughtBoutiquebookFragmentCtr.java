/*
 * The View gets a myOrderListBean with its result list, or a Boolean through setEmpty.
 * getmyOrderList takes five ints in the order showCount, subType, total, status, currentPage;
 * since all five share one type, a swap still compiles.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.myOrderListBean;

import java.util.List;

public interface BoughtBoutiquebookFragmentCtr  {

    interface View extends BaseView {
        void setData(myOrderListBean data, List<myOrderListBean.DataBean.ResultBean> result);
        void setEmpty(Boolean empty);

    }

    //presenter层 写成抽象方法 继承base中的接口
    abstract class Presenter extends BasePresenter<View> {
        public abstract void getmyOrderList(int showCount, int subType, int total, int status, int currentPage);
    }
}
