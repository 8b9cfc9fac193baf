/*
 * The presenter loads a cash log given repair and page ints. The view gets both the whole
 * myAccountCashLogListBean and its result list in one call, plus an empty flag as a boxed Boolean.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.myAccountCashLogListBean;

import java.util.List;

public interface WithdrawalRecordDetailCtr {

    abstract class Presenter extends BasePresenter<View> {

        public abstract void getmyAccountCashLogList(int repair, int page);
    }

    interface View extends BaseView {

        void setData(myAccountCashLogListBean bean, List<myAccountCashLogListBean.DataBean.ResultBean> mylist);

        void setEmpty(Boolean empty);
    }
}
