/*
 * Declares the view/presenter contract for a video catalog screen. getVideo and getVideo2 take a
 * single id, and getPosterInfo takes an id plus a ShareInfoBean2. The View receives the catalog
 * bean, an int progress value, poster data and share data.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.PosterInfoBean;
import com.fenvovia.ycxsx.bean.ShareInfoBean2;
import com.fenvovia.ycxsx.bean.VideoCatelogBean;

public interface NewVideoCatalogCtr {
    interface View extends BaseView {
        void setVideoAdapter(VideoCatelogBean videoCatelog);

        void setLearnProgress(int durationRate);

        void setPosterInfo(PosterInfoBean posterInfo);

        void setShareInfo2(ShareInfoBean2 shareInfo);

    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void getVideo(int Id);

        public abstract void getVideo2(int Id);

        /**
         * The ShareInfoBean2 parameter is the same type that setShareInfo2 hands to the View.
         */
        public abstract void getPosterInfo(int id, ShareInfoBean2 shareInfoBean);

        public abstract void getShareInfo2(int id, int type);

    }

}
