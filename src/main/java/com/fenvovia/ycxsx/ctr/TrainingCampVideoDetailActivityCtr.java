/*
 * Contract for the video detail screen: getdata takes academyId then courseId, and the single View
 * callback, setData, receives a trainingCampvideoDetailBean.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.trainingCampvideoDetailBean;

public interface TrainingCampVideoDetailActivityCtr {


    interface View extends BaseView {

        void setData(trainingCampvideoDetailBean data);
    }

    abstract class Presenter extends BasePresenter<TrainingCampVideoDetailActivityCtr.View> {
        public abstract void getdata(int academyId, int courseId);
    }
}
