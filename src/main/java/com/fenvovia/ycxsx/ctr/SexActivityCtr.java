/*
 * sendInfo takes sex and job strings, and the View gets a single boolean through sendInfoResult.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;

public interface SexActivityCtr {
    interface View extends BaseView{
        void sendInfoResult(boolean content);
    }
    abstract class Presenter extends BasePresenter<View>{
        public abstract void sendInfo(String sex, String job);
    }
}
