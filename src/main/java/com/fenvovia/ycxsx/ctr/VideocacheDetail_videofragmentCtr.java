/*
 * Holds a presenter and view pair with no members of their own, typed through the qualified View
 * name.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;

public interface VideocacheDetail_videofragmentCtr {


     abstract class Presenter extends BasePresenter<VideocacheDetail_videofragmentCtr.View> {

     }

    interface View extends BaseView {


    }
}
