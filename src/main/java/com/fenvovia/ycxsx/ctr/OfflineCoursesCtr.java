/*
 * Declares the contract between an offline-course list screen and its presenter. Both getOffline
 * overloads return nothing. The View has setdata, which takes a built CommonAdapter of
 * OfflineCoursesBean.DataBean items, plus initFresh, finishResh and setEmpty.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.OfflineCoursesBean;
import com.zhy.adapter.recyclerview.CommonAdapter;

public interface OfflineCoursesCtr {
    interface View extends BaseView{
        void setdata(CommonAdapter<OfflineCoursesBean.DataBean> adapter);
        void initFresh();
        void finishResh();
        /**
         * This takes a boxed Boolean, so null can be passed, and any implementation that unboxes
         * it would throw NullPointerException.
         */
        void setEmpty(Boolean status);
    }
    abstract class Presenter extends BasePresenter<View>{
        public abstract void getOffline();

        public abstract void getOffline(String offlineType, long offlineId);
    }
}
