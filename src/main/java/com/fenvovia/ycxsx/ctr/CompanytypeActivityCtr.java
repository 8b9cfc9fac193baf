package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.JobBean;
import com.zhy.adapter.recyclerview.CommonAdapter;

public interface CompanytypeActivityCtr {
    abstract class Presenter extends BasePresenter<View> {
        public abstract void getJob();
        /**
         * Two string arguments, typeJob first; a swapped call still compiles.
         */
        public abstract void sendInfo(String typeJob, String s);
    }

    interface View extends BaseView {
        void setRec(CommonAdapter<JobBean.DataBean> baseAdapter);
        void sendInfoResult(boolean b);

        /**
         * Receives user_old_job first, then user_nature_business.
         */
        void setJob(String user_old_job, String user_nature_business);
    }
}
