/*
 * Contract for the camp homepage: getData loads by academyId, and getShareInfo takes academyId and
 * a type.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.PosterInfoBean;
import com.fenvovia.ycxsx.bean.ShareInfoBean2;
import com.fenvovia.ycxsx.bean.TrainingCampHomepageBean;

public interface TrainingCampHomepageActivityCtr {


    interface View extends BaseView {
        void setData(TrainingCampHomepageBean data);

        void setShareInfo(ShareInfoBean2 shareInfoBean);

        void setPosterInfo(PosterInfoBean info);
    }

    abstract class Presenter extends BasePresenter<TrainingCampHomepageActivityCtr.View> {


        public abstract void getData(int academyId);

        public abstract void getShareInfo(int academyId, int type);

        /**
         * A ShareInfoBean2 is required here, and setShareInfo is the View callback in this
         * contract that supplies one.
         */
        public abstract void getPosterInfo(int academyId, ShareInfoBean2 shareInfoBean);
    }

}
