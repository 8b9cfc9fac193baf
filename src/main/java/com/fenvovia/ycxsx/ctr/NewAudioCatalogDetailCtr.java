/*
 * Declares the view/presenter contract for an audio detail screen with a paged episode list and a
 * paged comment list. get_audiodetail takes a Boolean refresh flag, and setAudioAdapter receives a
 * Boolean isRefresh first, so the View can tell a reload from a further page. finish_refresh and
 * setEmpty report refresh and empty state. Comments arrive as adapter, row list and whole bean in
 * one call.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.HistoryBreak2;
import com.fenvovia.ycxsx.bean.NewAudioDetailBean;
import com.fenvovia.ycxsx.bean.NewCommentListBean;
import com.fenvovia.ycxsx.bean.ShareInfoBean2;
import com.fenvovia.ycxsx.bean.add_booklistBean;
import com.fenvovia.ycxsx.bean.obtainInterestBySeriesIdBean;
import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.List;

public interface NewAudioCatalogDetailCtr {
    interface View extends BaseView {
        void setAudioAdapter(Boolean isRefresh, NewAudioDetailBean mAudioDetail, List<NewAudioDetailBean.DataBean.PageResultBean.ResultBean> mAudioList);

        void setCommentlist(CommonAdapter<NewCommentListBean.DataBean.ResultBean> dataBeanCommonAdapter, List<NewCommentListBean.DataBean.ResultBean> list2, NewCommentListBean newCommentListBean);

        void finish_refresh(Boolean isRefresh);

        void setEmpty(Boolean isEmpty);

        /**
         * The comment total comes through its own int callback, separate from setCommentlist.
         */
        void setCommentNum(int total);

        void setAddbooklistBeanResult(add_booklistBean bookBean);
        void setobtainInterestBySeriesIdBean(obtainInterestBySeriesIdBean obtainInterestBySeriesIdBean);

        void setHistoryData2(HistoryBreak2 historyBreak);

        void setShareInfo2(ShareInfoBean2 shareInfo);
    }

    abstract class Presenter extends BasePresenter<View> {
        /**
         * serialsKey is a String while serialId is an int; both travel with the goods id and the
         * page and pageSize values.
         */
        public abstract void get_audiodetail(Boolean refresh, int goodId, int page, int pageSize, String serialsKey,int serialId);

        /**
         * The id and sort order are Strings here, unlike the int ids used by the other Presenter
         * methods.
         */
        public abstract void get_comment(String id, String sort, int page);

        public abstract void fabulousComment(int userId, int commentId);
        public abstract void add_booklist(int Id);

        public abstract void getHistory2(int id, int type,int position);

        public abstract void getShareInfo2(int id, int type);
        public abstract void obtainInterestBySeriesId(int seriesId);
    }

}
