/*
 * Order-list pairing that adds productTopBean data. The View takes the top data, the order list
 * with its results, and a Boolean through setEmpty. The Presenter loads each of these and also
 * offers getHistory by productId.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.myOrderListBean;
import com.fenvovia.ycxsx.bean.productTopBean;

import java.util.List;

public interface BoughtGrowthbookFragmentCtr  {

    interface View extends BaseView {
        void setproductTop(productTopBean data);

        void setData(myOrderListBean data, List<myOrderListBean.DataBean.ResultBean> result);

        void setEmpty(Boolean empty);
    }

    //presenter层 写成抽象方法 继承base中的接口
    abstract class Presenter extends BasePresenter<View> {
        /**
         * Takes showCount and subType; BoughtYcxxsFragmentCtr's getproductTop has the same name,
         * but its second int is currentPage.
         */
        public abstract void getproductTop(int showCount, int subType);
        public abstract void getmyOrderList(int showCount, int subType, int total, int status, int currentPage);
        public abstract void getHistory( int productId);
    }
}
