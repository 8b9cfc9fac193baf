/*
 * Pairs a camp-list Presenter, whose getData takes page, rows and activityId, with a View that
 * receives a campListBean together with its list of ResultBean entries.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.campListBean;

import java.util.List;

public interface CampListCtr {
    abstract class Presenter extends BasePresenter<View> {
        public abstract void getData(int page,int rows,int activityId);
    }

    interface View extends BaseView {
        void setcampListBean(campListBean campListBean, List<campListBean.DataBean.ResultBean> resultBeans);
    }
}
