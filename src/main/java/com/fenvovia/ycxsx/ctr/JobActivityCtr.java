package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.JobBean;
import com.zhy.adapter.recyclerview.CommonAdapter;

public interface JobActivityCtr {
    interface View extends BaseView{
        void setRec(CommonAdapter<JobBean.DataBean> adapter);
        /**
         * Two Strings, id then name. sendInfo below takes key then id, and swapping either still
         * compiles.
         */
        void setJob(String id, String name);
        void sendInfoResult(boolean flag);
    }
    abstract class Presenter extends BasePresenter<View>{
        public abstract void getJob();
        public abstract void sendInfo(String key,String id);
    }
}
