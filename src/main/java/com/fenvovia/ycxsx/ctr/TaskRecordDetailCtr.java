/*
 * Contract for a paged detail list: getData takes four ids (academy, course, lesson, content)
 * before page and pageSize, and the View receives the bean, its result list and an empty flag.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.myTaskDetailListBean;

import java.util.List;

public interface TaskRecordDetailCtr {

    interface View extends BaseView {
        void setData(myTaskDetailListBean bean, List<myTaskDetailListBean.DataBean.ResultBean> list);

        void setEmpty(Boolean empty);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getData(int academyId, int courseId, int lessonId, int contentId, int page, int pageSize);

    }
}
