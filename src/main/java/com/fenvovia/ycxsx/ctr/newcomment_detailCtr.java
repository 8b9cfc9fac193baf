/*
 * Contracts for a comment detail screen. The presenter loads a page of replies for a comment,
 * fetches series detail by a String theme id, and calls fabulousComment with a comment id. The
 * view receives the reply adapter with the comment's DataBean, the series detail bean, a boxed
 * finish_refresh flag, a primitive empty flag and zanSuccess.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.NewCommentDetailBean;
import com.fenvovia.ycxsx.bean.SeriesDetailBean;
import com.zhy.adapter.recyclerview.CommonAdapter;

public interface newcomment_detailCtr {


     abstract class Presenter extends BasePresenter<View> {

         /**
          * page comes before commentId here, whereas discussCtr's get_comment puts the id first;
          * both are ints, so a swap still compiles.
          */
         public abstract void loadDetail(int page, int commentId);

         public abstract void getSeriesDetail(String themeId);

         public abstract void fabulousComment(int commentId);
     }

    interface View extends BaseView {

        void setDetail(CommonAdapter<NewCommentDetailBean.DataBean.PageReplyListBean.ResultBean> common, NewCommentDetailBean.DataBean dataBean);

        void setSeriesDetail(SeriesDetailBean seriesDetailBean);

        void finish_refresh(Boolean flag);

        void setEmpty(boolean empty);

        void zanSuccess();
    }

}
