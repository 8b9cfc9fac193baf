/*
 * Single round trip: getMyMoney takes no arguments and returns nothing, and the View receives the
 * amount as an int through setMoney.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;

public interface IntegralActivityCtr {
    interface View extends BaseView{
        void setMoney(int money);

    }
    abstract class Presenter extends BasePresenter<View>{
        public abstract void getMyMoney();
    }
}
