/*
 * The presenter requests theme course info by course id and user id, both passed as Strings. The
 * view receives the course list, a name, an image, an int error and a video id in one call.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.VideoSetBean;

import java.util.List;

public interface VideocacheDetailCtr {


     abstract class Presenter extends BasePresenter<VideocacheDetailCtr.View> {



        public abstract void getThemeCourseInfo(String courseId, String userId);

     }

    interface View extends BaseView {


        void setThemeCourseInfo(List<VideoSetBean.DataBean.ThemeCourseInfoListBean> resultList, String name, String image, int error,int videoId);


    }
}
