/*
 * Contract for a lesson-detail fragment. The presenter's getdata(id) and freeteam(longitude,
 * latitude) return nothing, and the View takes a LessondetailsBean through setdata and an int
 * through setTeamid.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.LessondetailsBean;

public interface PinkeFragmentCtr {
    interface View extends BaseView{
        void setdata(LessondetailsBean lessondetailsBean);

        void setTeamid(int teamid);
    }
    abstract class Presenter extends BasePresenter<View>{
        public abstract void getdata(int id);

        public abstract void freeteam(String longitude, String latitude);
    }
}
