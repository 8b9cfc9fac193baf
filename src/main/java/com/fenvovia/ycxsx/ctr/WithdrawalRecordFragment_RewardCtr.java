/*
 * The presenter loads a cash back order list given repair and page ints. The view gets both the
 * whole myCashBackOrderListBean and its result list in one call, plus a boxed Boolean empty flag.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.myCashBackOrderListBean;

import java.util.List;

public interface WithdrawalRecordFragment_RewardCtr {

    abstract class Presenter extends BasePresenter<View> {

        public abstract void getmyCashBackOrderList(int repair, int page);
    }

    interface View extends BaseView {

        void setData(myCashBackOrderListBean bean, List<myCashBackOrderListBean.DataBean.ResultBean> mylist);

        void setEmpty(Boolean empty);
    }
}
