/*
 * Contract for a paged task-record list: getData takes page and pageSize, and the View receives
 * the bean with its result list, plus an empty flag.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.myTaskListBean;

import java.util.List;

public interface TaskRecordCtr {

    interface View extends BaseView {

        void setData(myTaskListBean bean, List<myTaskListBean.DataBean.ResultBean> list);

        void setEmpty(Boolean empty);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getData(int page, int pageSize);
    }
}
