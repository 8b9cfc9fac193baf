/*
 * Contract for a paged direct-order list and a bonus query: getselectDirectOrder takes only a
 * page, and the View has setselectDirectOrder and setempey for the list and setobtainBonus for the
 * bonus.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.obtainBonusBean;
import com.fenvovia.ycxsx.bean.selectDirectOrderBean;

import java.util.List;

public interface UserPromoterOrderActivityCtr {

    interface View extends BaseView {
        void setselectDirectOrder(selectDirectOrderBean orderBean, List<selectDirectOrderBean.DataBean.ResultBean> beanList);

        void setempey(selectDirectOrderBean orderBean);

        void setobtainBonus(obtainBonusBean obtainBonusBean);
    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void getselectDirectOrder(int page);

        public abstract void getobtainBonus();
    }
}
