/*
 * Contract for a share screen. getranking and getshareMakeMoney take no arguments. getsharePoster
 * takes an item of the CashBackCoursesListBean type nested in shareMakeMoneyBean, which is the
 * bean type that setshareMakeMoney delivers.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.rankingBean;
import com.fenvovia.ycxsx.bean.shareMakeMoneyBean;
import com.fenvovia.ycxsx.bean.sharePosterBean;

public interface ShareGetMoneyActivityCtr {
    interface View extends BaseView{
        void setranking(rankingBean rankingBean);
        void setshareMakeMoney(shareMakeMoneyBean shareMakeMoneyBean);
        void setsharePoster(sharePosterBean sharePosterBean);
    }
    abstract class Presenter extends BasePresenter<View>{
        public abstract void getranking();
        public abstract void getshareMakeMoney();

        public abstract void getsharePoster(shareMakeMoneyBean.DataBean.CashBackCoursesListBean listBean);
    }
}
