/*
 * Declares an empty presenter and view pair; neither adds any members to its base type.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;

public interface YcxxsBookMemberItemFragmentCtr {


     abstract class Presenter extends BasePresenter<YcxxsBookMemberItemFragmentCtr.View> {

     }

    interface View extends BaseView {

    }
}
