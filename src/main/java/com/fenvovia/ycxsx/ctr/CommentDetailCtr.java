/*
 * Contract for one comment: the Presenter loads it and adds a like by comment_id string, and the
 * View receives the result.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.CommentDetailBean;
import com.zhy.adapter.recyclerview.CommonAdapter;

public interface CommentDetailCtr {
    abstract class Presenter extends BasePresenter<View> {

        public abstract void loadDetail(String comment_id);

        public abstract void addZan(String comment_id);
    }

    interface View extends BaseView {

        /**
         * Delivers the child-comment adapter and the parent comment's DataBean in a single call.
         */
        void setDetail(CommonAdapter<CommentDetailBean.DataBean.CommentChildListBean> adapter, CommentDetailBean.DataBean data);

        void is_Zan();
    }
}
