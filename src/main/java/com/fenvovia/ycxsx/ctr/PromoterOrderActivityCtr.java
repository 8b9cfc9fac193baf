/*
 * The presenter's no-argument getobtainBonus returns nothing, and the View takes an
 * obtainBonusBean through setobtainBonus.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.obtainBonusBean;

public interface PromoterOrderActivityCtr {
    interface View extends BaseView{
        void setobtainBonus(obtainBonusBean promoterOrderBean);
    }
    abstract class Presenter extends BasePresenter<View>{
        public abstract void getobtainBonus();
    }
}
