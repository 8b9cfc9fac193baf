/*
 * Contract for a paged video task list with likes and reviews: getData pages with page and
 * pageSize, and addZan, addReview and delReview each have a View callback that also takes a
 * position.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.addReviewBean;
import com.fenvovia.ycxsx.bean.courseTaskListBean;
import com.fenvovia.ycxsx.bean.delReviewBean;
import com.fenvovia.ycxsx.bean.touchLikeBean;

import java.util.List;

public interface TrainingCampVideoDetailFra2Ctr {

    interface View extends BaseView {
        void setData(courseTaskListBean bean, List<courseTaskListBean.DataBean.ResultBean> list);

        void setZanBean(touchLikeBean bean, int position, int contentId);

        void setReviewBean(addReviewBean bean, int position, String content);

        void setDelReviewBean(delReviewBean bean, int position, int id);

        void setEmpty(Boolean empty);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getData(int academyId, int courseId, int lessonId, int taskId, int page, int pageSize);
        /**
         * Here position comes first and contentId second, the reverse of addZan in
         * TrainingCampAudioDetailFra2Ctr, and setZanBean puts its position first too.
         */
        public abstract void addZan(int position, int contentId);
        public abstract void addReview(int id, String contentTxt);
        public abstract void delReview(int id, int position);
    }
}
