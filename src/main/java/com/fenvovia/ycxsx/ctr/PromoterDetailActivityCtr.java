/*
 * The presenter's getUserNum takes no arguments, and the View gets two ints, totalUser followed by
 * pendingCommission, through setUserNum.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;

public interface PromoterDetailActivityCtr {
    interface View extends BaseView{
        void setUserNum(int totalUser,int pendingCommission);
    }
    abstract class Presenter extends BasePresenter<View>{
        public abstract void getUserNum();
    }
}
