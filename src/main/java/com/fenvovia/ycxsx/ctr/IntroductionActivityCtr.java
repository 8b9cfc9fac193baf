/*
 * Three loads, each returning nothing and answered by the View setter of the same name:
 * getSeriesInfo by seriesId, getPosterInfo by id, and getShareInfo by id and type.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.PosterInfoBean;
import com.fenvovia.ycxsx.bean.SeriesInfo;
import com.fenvovia.ycxsx.bean.ShareInfoBean2;

public interface IntroductionActivityCtr {
    interface View extends BaseView{
        void setSeriesInfo(SeriesInfo.DataBean dataBean);
        void setPosterInfo(PosterInfoBean bean);
        void setShareInfo(ShareInfoBean2.DataBean dataBean);
    }
    abstract class Presenter extends BasePresenter<View>{
        public abstract void getSeriesInfo(int seriesId);
        /**
         * Takes the whole ShareInfoBean2, while setShareInfo hands the View only its DataBean
         * part.
         */
        public abstract void getPosterInfo(int id, ShareInfoBean2 shreInfo);
         public abstract void getShareInfo(int id,int type);

    }
}
