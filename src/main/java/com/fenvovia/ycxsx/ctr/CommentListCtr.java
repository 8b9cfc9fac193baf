/*
 * Contract for a comment list: the Presenter likes comments and fetches the list, and the View
 * gets the list, an adapter with it, and a success hook.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.CommentListBean;
import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.List;

public interface CommentListCtr {
    abstract class Presenter extends BasePresenter<View> {
        public abstract void spotFabulous(String comment_id, String child_id);

        /**
         * All three parameters are strings, in the order content, type, content_id, so the
         * compiler cannot catch a reordering.
         */
        public abstract void addZan(String content, String type, String content_id);

        /**
         * type comes before content_id; both are strings.
         */
        public abstract void getCommentList(String type, String content_id);
    }

    interface View extends BaseView {
        void comment_list(List<CommentListBean.DataBean> resultBeans);

        void setCommentlist(CommonAdapter<CommentListBean.DataBean> adapter, List<CommentListBean.DataBean> resultBeans);

        void zan_success();
    }
}
