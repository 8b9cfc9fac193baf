/*
 * Declares an empty presenter and view pair; neither adds members to its base type.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;

public interface YibeiActivityCtr {


     abstract class Presenter extends BasePresenter<YibeiActivityCtr.View> {

     }

    interface View extends BaseView {

    }
}
