/*
 * The presenter fetches data with no arguments, and the view receives a single String of text
 * through setdata.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;

public interface voucher_smCtr {


     abstract class Presenter extends BasePresenter<voucher_smCtr.View> {

        public abstract void getdata() ;

     }

    interface View extends BaseView {


        void setdata(String text);


    }
}
