/*
 * Declares the view/presenter contract for a comment list. get_comment takes a String goods id and
 * a page, and fabulousComment takes a user id and a comment id. The View receives the adapter, row
 * list and whole bean together, plus refresh and empty-state callbacks.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.NewCommentListBean;
import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.List;

public interface NewAudioCatalog_discussfragmentCtr {
    interface View extends BaseView {
        void setCommentlist(CommonAdapter<NewCommentListBean.DataBean.ResultBean> dataBeanCommonAdapter, List<NewCommentListBean.DataBean.ResultBean> list2, NewCommentListBean newCommentListBean);

        void finish_refresh(Boolean isRefresh);

        void setEmpty(Boolean isEmpty);
    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void get_comment(String goodsid, int page);

        public abstract void fabulousComment(int userId,int commentId);
    }

}
