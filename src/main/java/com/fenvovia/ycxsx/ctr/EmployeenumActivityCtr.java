/*
 * Contract for choosing an employee count: getJob fills the View's EmpNumBean adapter, and
 * sendInfo reports back through a boolean result.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.EmpNumBean;
import com.zhy.adapter.recyclerview.CommonAdapter;

public interface EmployeenumActivityCtr {
    abstract class Presenter extends BasePresenter<View> {
        public abstract void getJob();
        /**
         * Both arguments are strings, key first and then id, so a swapped call still compiles.
         */
        public abstract void sendInfo(String key, String id);
    }

    interface View extends BaseView {
        void setRec(CommonAdapter<EmpNumBean.DataBean> baseAdapter);
        void sendInfoResult(boolean isSuccess);

        /**
         * Receives id first, then name, both as strings.
         */
        void setJob(String id, String name);
    }
}
