/*
 * One round trip: getdata takes an int id and returns nothing, and the View receives the
 * LessondetailsBean through setdata.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.LessondetailsBean;

public interface LessondetailsCtr {
    interface View extends BaseView{
        void setdata(LessondetailsBean bean);
    }
    abstract class Presenter extends BasePresenter<View>{
        public abstract void getdata(int id);
    }
}
