/*
 * The presenter loads a page of comments for a String theme id and calls fabulousComment with two
 * ints, fav and i. The view gets the adapter, the result list and the whole NewCommentListBean in
 * one call, plus boxed empty and finish_refresh flags.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.NewCommentListBean;
import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.List;

public interface discussCtr {


     abstract class Presenter extends BasePresenter<View> {

         public abstract void get_comment (String themeId, int page);

         public abstract void fabulousComment (int fav, int i);
     }

    interface View extends BaseView {

        void setCommentlist(CommonAdapter<NewCommentListBean.DataBean.ResultBean> common, List<NewCommentListBean.DataBean.ResultBean> resultList, NewCommentListBean newCommentListBean);

        void setEmpty (Boolean flag);

        void finish_refresh (Boolean flag);
    }

}
