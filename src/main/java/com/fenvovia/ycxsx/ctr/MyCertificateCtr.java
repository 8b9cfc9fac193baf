/*
 * getData takes no arguments and returns nothing. The View has setmyCertificateBean for a result
 * and an argument-free setEmpty.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.myCertificateBean;

public interface MyCertificateCtr {
    interface View extends BaseView{
        void setmyCertificateBean(myCertificateBean bean);
        void setEmpty();


    }
    abstract class Presenter extends BasePresenter<View>{
        public abstract void getData();
    }
}
