/*
 * Declares the view/presenter contract for an audio detail activity. It has paired history, poster
 * and share requests (getHistory and getHistory2, getPosterInfo and getPosterInfo2, getShareInfo
 * and getShareInfo2) with matching View callbacks. History results arrive as HistoryBreak or
 * HistoryBreak2. The audio list and the comment list arrive through setAudioAdapter and
 * setCommentlist, each with the whole bean and its row list.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.HistoryBreak;
import com.fenvovia.ycxsx.bean.HistoryBreak2;
import com.fenvovia.ycxsx.bean.NewAudioDetailBean;
import com.fenvovia.ycxsx.bean.NewCommentListBean;
import com.fenvovia.ycxsx.bean.PosterInfoBean;
import com.fenvovia.ycxsx.bean.ShareInfoBean2;
import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.List;

public interface NewAudioDetailActivityCtr {
    interface View extends BaseView {
        void setAudioAdapter(NewAudioDetailBean mAudioDetail, List<NewAudioDetailBean.DataBean.PageResultBean.ResultBean> mAudioList);

        void setCommentlist(CommonAdapter<NewCommentListBean.DataBean.ResultBean> dataBeanCommonAdapter, List<NewCommentListBean.DataBean.ResultBean> list2, NewCommentListBean newCommentListBean);

        void finish_refresh(Boolean isRefresh);

        void setEmpty(Boolean isEmpty);

        void setHistoryData(HistoryBreak historyBreak);

        void setPosterInfo(PosterInfoBean posterInfo);

        void setShareInfo(ShareInfoBean2 shareInfo);

        void setPosterInfo2(PosterInfoBean posterInfo);

        void setShareInfo2(ShareInfoBean2 shareInfo);
        void setHistoryData2(HistoryBreak2 historyBreak);


    }

    abstract class Presenter extends BasePresenter<View> {
        /**
         * serialid is taken as a String while Id, type and page are ints.
         */
        public abstract void get_audiodetail(int Id, int type, int page, String serialid);

        public abstract void get_comment(String id, int page);

        public abstract void fabulousComment(int userId, int commentId);

        public abstract void getHistory(int id);
        public abstract void getHistory2(int id, int page);

        /**
         * The ShareInfoBean2 parameter is the same type that setShareInfo and setShareInfo2
         * deliver to the View.
         */
        public abstract void getPosterInfo(int id, ShareInfoBean2 shareInfoBean);

        public abstract void getShareInfo(int seriesId, int shareType,int care_id);

        public abstract void getExchangeGiftCard(int cardId,int position);

        public abstract void getPosterInfo2(int i, ShareInfoBean2 shareInfoBean, int goodsId, int id);

        public abstract void getShareInfo2(int id, int type);

        public abstract void getShareInfo3(int id, int type, int count, int position);
    }


}
