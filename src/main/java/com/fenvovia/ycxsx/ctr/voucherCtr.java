/*
 * The presenter asks for voucher data with no arguments, and the view receives a balance and a
 * count, both as Strings.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;

public interface voucherCtr {


     abstract class Presenter extends BasePresenter<voucherCtr.View> {

        public abstract void getMyvoucher() ;

     }

    interface View extends BaseView {

        void setdata(String balance,String counts);


    }
}
