/*
 * The widest of the order-list pairings. The View takes last-product, top-product and order-list
 * data plus a Boolean through setEmpty, and the Presenter declares one loader for each.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.myOrderListBean;
import com.fenvovia.ycxsx.bean.productLastBean;
import com.fenvovia.ycxsx.bean.productTopBean;

import java.util.List;

public interface BoughtYcxxsFragmentCtr {
    interface View extends BaseView {

        void setproductLast(productLastBean data);
        void setData(myOrderListBean data, List<myOrderListBean.DataBean.ResultBean> result);

        void setproductTop(productTopBean data);

        void setEmpty(Boolean empty);

    }

    //presenter层 写成抽象方法 继承base中的接口
    abstract class Presenter extends BasePresenter<View> {
        public abstract void getproductLast(int showCount, int subType);
        /**
         * Here the second int is currentPage, whereas getproductLast and
         * BoughtGrowthbookFragmentCtr's getproductTop take subType in that position.
         */
        public abstract void getproductTop(int showCount, int currentPage);


        /**
         * Five ints of one type, so a swapped argument compiles without error; keep the order
         * showCount, subType, total, status, currentPage.
         */
        public abstract void getmyOrderList(
                int showCount,
                int subType,
               int total,
                int status,
                int currentPage);
    }
}
