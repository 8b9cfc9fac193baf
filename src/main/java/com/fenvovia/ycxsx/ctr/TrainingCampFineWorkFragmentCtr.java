/*
 * Contract for a fine-work list with likes and reviews; unlike the similar paged lists, getdata
 * takes five ids and no page or pageSize, and each like, review and delete request has its own
 * View callback.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.TrainingCampFineWorkBean;
import com.fenvovia.ycxsx.bean.addReviewBean;
import com.fenvovia.ycxsx.bean.delReviewBean;
import com.fenvovia.ycxsx.bean.touchLikeBean;

import java.util.List;

public interface TrainingCampFineWorkFragmentCtr {

    interface View extends BaseView {
        void setData(TrainingCampFineWorkBean bean, List<TrainingCampFineWorkBean.DataBean.ResultBean> list);

        void setZanBean(touchLikeBean bean, int position, int courseId);

        void setReviewBean(addReviewBean bean, int position, String content);

        void setDelReviewBean(delReviewBean bean, int position, int commentId);

        void setEmpty(Boolean empty);

    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void getdata(int academyId, int courseId, int lessonId, int taskId, int homeworkId);

        /**
         * addZan takes courseId then position, but setZanBean receives position then courseId, so
         * keep the two orders apart.
         */
        public abstract void addZan(int courseId, int position);

        public abstract void addReview(int courseId, String content);

        public abstract void delReview(int commentId, int position);
    }
}
