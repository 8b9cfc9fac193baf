/*
 * Declares the view/presenter contract for a video detail activity, with paired history, poster
 * and share calls but no list or comment callbacks. getPosterInfo takes a ShareInfoBean2, the type
 * that setShareInfo and setShareInfo2 deliver. obtainInterestBySeriesId takes a series id, and its
 * result type appears in setobtainInterestBySeriesIdBean.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.HistoryBreak;
import com.fenvovia.ycxsx.bean.HistoryBreak2;
import com.fenvovia.ycxsx.bean.PosterInfoBean;
import com.fenvovia.ycxsx.bean.ShareInfoBean2;
import com.fenvovia.ycxsx.bean.obtainInterestBySeriesIdBean;

public interface NewVideoDetailActivityCtr {
    interface View extends BaseView {
        void setHistoryData(HistoryBreak historyBreak);

        void setPosterInfo(PosterInfoBean posterInfo);

        void setShareInfo(ShareInfoBean2 shareInfo);

        void setPosterInfo2(PosterInfoBean posterInfo);

        void setShareInfo2(ShareInfoBean2 shareInfo);
        void setobtainInterestBySeriesIdBean(obtainInterestBySeriesIdBean obtainInterestBySeriesIdBean);
        void setHistoryData2(HistoryBreak2 historyBreak);


    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void getHistory(int id);

        /**
         * This variant adds a type argument to the id; the View has setHistoryData2 taking
         * HistoryBreak2 beside setHistoryData taking HistoryBreak.
         */
        public abstract void getHistory2(int id, int type);

        public abstract void getPosterInfo(int id, ShareInfoBean2 shareInfoBean);

        public abstract void getShareInfo(int seriesId, int shareType,int care_id);

        public abstract void getExchangeGiftCard(int cardId,int position);

        public abstract void getPosterInfo2(int i, ShareInfoBean2 shareInfoBean, int goodsId, int id);

        public abstract void getShareInfo2(int id, int type);

        public abstract void getShareInfo3(int id, int type, int count, int position);

        public abstract void obtainInterestBySeriesId(int seriesId);

    }

}
