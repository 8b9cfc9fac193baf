/*
 * One round trip: getnewMsgCount takes no arguments and returns nothing, and the View receives a
 * newMsgCountBean through setnewMsgCount.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.newMsgCountBean;

public interface MessageActivityCtr {
    interface View extends BaseView{
        void setnewMsgCount(newMsgCountBean newMsgCountBean);
    }
    abstract class Presenter extends BasePresenter<View>{
        public abstract void getnewMsgCount();
    }
}
