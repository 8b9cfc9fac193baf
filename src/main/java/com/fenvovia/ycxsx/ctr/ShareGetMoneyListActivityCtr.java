/*
 * The no-argument getranking pairs with the View setter setranking, which takes a rankingBean.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.rankingBean;

public interface ShareGetMoneyListActivityCtr {
    interface View extends BaseView{
        void setranking(rankingBean rankingBean);
    }
    abstract class Presenter extends BasePresenter<View>{
        public abstract void getranking();
    }
}
