/*
 * Pairs the argument-free request getStudyData with the single View callback setlearnDataBean,
 * which takes a learnDataBean.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.learnDataBean;

public interface StudyDataActivityCtr {

    interface View extends BaseView {
        void setlearnDataBean(learnDataBean bean);
    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void getStudyData() ;
    }
}
