/*
 * Declares the same View callbacks and the same five-int getmyOrderList as
 * BoughtBoutiquebookFragmentCtr, so the argument order showCount, subType, total, status,
 * currentPage applies here too.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.myOrderListBean;

import java.util.List;

public interface BoughtTrainingCampFragmentCtr {

    interface View extends BaseView {

        void setData(myOrderListBean data, List<myOrderListBean.DataBean.ResultBean> result);

        void setEmpty(Boolean empty);
    }

    //presenter层 写成抽象方法 继承base中的接口
    abstract class Presenter extends BasePresenter<View> {
        public abstract void getmyOrderList(int showCount, int subType, int total,int status, int currentPage);
    }
}
