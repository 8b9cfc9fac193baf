package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.EmpNumBean;
import com.zhy.adapter.recyclerview.CommonAdapter;

public interface EmployeenumActivityCtr {
    abstract class Presenter extends BasePresenter<View> {
        public abstract void getJob();
        /**
         * Two string arguments; a swapped call still compiles.
         */
        public abstract void sendInfo(String s, String s1);
    }

    interface View extends BaseView {
        void setRec(CommonAdapter<EmpNumBean.DataBean> baseAdapter);
        void sendInfoResult(boolean b);

        /**
         * Receives user_size_employees first, then user_old_employees_number, both as strings.
         */
        void setJob(String user_size_employees, String user_old_employees_number);
    }
}
