/*
 * Declares the view/presenter contract for an audio catalog screen. Requests come in numbered
 * pairs (getAudio and getAudio2, getPosterInfo and getPosterInfo2, getShareInfo and
 * getShareInfo2), and the View has matching numbered callbacks for poster and share data.
 * getPosterInfo takes a ShareInfoBean2, the type the share callbacks deliver, so a share result
 * can be an input to the poster request.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.AudioCatelogBean;
import com.fenvovia.ycxsx.bean.HistoryBreak;
import com.fenvovia.ycxsx.bean.PosterInfoBean;
import com.fenvovia.ycxsx.bean.ShareInfoBean2;
import com.fenvovia.ycxsx.bean.add_booklistBean;
import com.fenvovia.ycxsx.bean.obtainInterestBySeriesIdBean;

public interface NewAudioCatalogCtr {
    interface View extends BaseView {
        void setAudioAdapter(AudioCatelogBean audioCatelogBean);
        void setAddbooklistBeanResult(add_booklistBean bookBean);
        void setLearnProgress(int learnProgress);
        void setHistoryData(HistoryBreak historyBreak);

        void setPosterInfo(PosterInfoBean posterInfo);

        void setShareInfo(ShareInfoBean2 shareInfo);

        void setPosterInfo2(PosterInfoBean posterInfo);

        void setShareInfo2(ShareInfoBean2 shareInfo);
        void setobtainInterestBySeriesIdBean(obtainInterestBySeriesIdBean obtainInterestBySeriesIdBean);
    }

    abstract class Presenter extends BasePresenter<View> {
        /**
         * setAudioAdapter is the only View callback here that takes an AudioCatelogBean.
         */
        public abstract void getAudio(int Id);

        public abstract void getAudio2(int Id);

        public abstract void add_booklist(int Id);

        public abstract void getHistory(int id);

        public abstract void getPosterInfo(int id, ShareInfoBean2 shareInfoBean);

        public abstract void getShareInfo(int seriesId, int shareType,int care_id);

        public abstract void getExchangeGiftCard(int cardId,int position);

        /**
         * Unlike getPosterInfo, this variant also takes a goods id and a second id besides the
         * share bean.
         */
        public abstract void getPosterInfo2(int i, ShareInfoBean2 shareInfoBean, int goodsId, int id);

        public abstract void getShareInfo2(int id, int type);

        public abstract void getShareInfo3(int id, int type, int count, int position);
        public abstract void obtainInterestBySeriesId(int seriesId);

    }

}
