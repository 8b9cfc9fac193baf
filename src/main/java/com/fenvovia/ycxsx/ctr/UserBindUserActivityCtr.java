/*
 * Pairs the argument-free selectUserNum request with its single View callback, setselectUserNum,
 * which receives a selectUserNumBean.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.selectUserNumBean;

public interface UserBindUserActivityCtr {


    interface View extends BaseView {
        void setselectUserNum(selectUserNumBean bean);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void selectUserNum();
    }
}
