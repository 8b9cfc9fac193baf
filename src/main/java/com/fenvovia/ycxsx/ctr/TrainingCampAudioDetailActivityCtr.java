/*
 * Contract for the audio detail screen: getdata takes academyId then courseId, and the single View
 * callback, setData, receives a trainingCampaudioDetailBean.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.trainingCampaudioDetailBean;

public interface TrainingCampAudioDetailActivityCtr {

    interface View extends BaseView {

        void setData(trainingCampaudioDetailBean data);
    }

    abstract class Presenter extends BasePresenter<TrainingCampAudioDetailActivityCtr.View> {
        public abstract void getdata(int academyId, int courseId);
    }
}
