package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.JobBean;
import com.zhy.adapter.recyclerview.CommonAdapter;

public interface CompanytypeActivityCtr {
    abstract class Presenter extends BasePresenter<View> {
        public abstract void getJob();
        /**
         * Two string arguments, key first; a swapped call still compiles.
         */
        public abstract void sendInfo(String key, String id);
    }

    interface View extends BaseView {
        void setRec(CommonAdapter<JobBean.DataBean> baseAdapter);
        void sendInfoResult(boolean isSuccess);

        /**
         * Receives job_id first, then job_name.
         */
        void setJob(String job_id, String job_name);
    }
}
