/*
 * Declares an empty presenter and view pair; neither adds members to its base type.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;

public interface voucher_mxCtr {


     abstract class Presenter extends BasePresenter<voucher_mxCtr.View> {

     }

    interface View extends BaseView {

    }
}
