/*
 * Declares an empty presenter and view pair; neither adds members to its base type.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;

public interface Videobf_fullscreenCtr {


    abstract class Presenter extends BasePresenter<View> {

    }

    interface View extends BaseView {

    }
}
