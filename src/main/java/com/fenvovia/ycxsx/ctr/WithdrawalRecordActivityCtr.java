/*
 * The presenter requests a cash balance with no arguments, and the view receives it as one
 * myCashBalanceBean, with no list, refresh or empty-state callbacks.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.myCashBalanceBean;

public interface WithdrawalRecordActivityCtr {

    abstract class Presenter extends BasePresenter<View> {

        public abstract void getmyCashBalance();
    }

    interface View extends BaseView {

        void setmyCashBalance(myCashBalanceBean bean);
    }
}
