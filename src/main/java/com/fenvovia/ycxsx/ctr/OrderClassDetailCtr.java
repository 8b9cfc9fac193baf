/*
 * Pairs a lesson-detail View with its presenter. getdetail(id) and freeteam(longitude, latitude)
 * return nothing, and the View takes a LessondetailsBean through setdata and an int through
 * setTeamid.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.LessondetailsBean;

public interface OrderClassDetailCtr {
    interface View extends BaseView{
        void setdata(LessondetailsBean lessondetailsBean);

        void setTeamid(int teamid);
    }
    abstract class Presenter extends BasePresenter<View>{
        public abstract void getdetail(int id);

        /**
         * The coordinates arrive as strings, so any numeric parsing is left to the implementation.
         */
        public abstract void freeteam(String longitude, String latitude);
    }
}
