/*
 * Contract for a promoter screen. getPromoterMoney takes no arguments, and the View receives an
 * amount as a double through setPromoterMoney.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;

public interface PromoterActivityCtr {
    interface View extends BaseView{
        void setPromoterMoney(double totalAvailable);
    }
    abstract class Presenter extends BasePresenter<View>{
        public abstract void getPromoterMoney();
    }
}
