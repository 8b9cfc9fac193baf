/*
 * Contract for a paged task list with likes and reviews: getData loads by four ids plus page and
 * pageSize, and addZan, addReview and delReview each have a View callback that also carries a
 * position and an id or the content.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.addReviewBean;
import com.fenvovia.ycxsx.bean.courseTaskListBean;
import com.fenvovia.ycxsx.bean.delReviewBean;
import com.fenvovia.ycxsx.bean.touchLikeBean;

import java.util.List;

public interface TrainingCampAudioDetailFra2Ctr {
    interface View extends BaseView {
        void setData(courseTaskListBean bean, List<courseTaskListBean.DataBean.ResultBean> list);
        void setZanBean(touchLikeBean bean, int position, int courseId);
        void setReviewBean(addReviewBean bean, int position, String content);
        void setDelReviewBean(delReviewBean bean, int position, int commentId);
        void setEmpty(Boolean empty);
    }

    abstract class Presenter extends BasePresenter<TrainingCampAudioDetailFra2Ctr.View> {

        public abstract void getData(int academyId, int courseId, int lessonId, int taskId, int page, int pageSize);

        /**
         * addZan takes courseId then position, while setZanBean takes position then courseId, so
         * the order flips between request and callback.
         */
        public abstract void addZan(int courseId, int position);

        public abstract void addReview(int courseId, String content);

        public abstract void delReview(int commentId, int position);
    }
}
