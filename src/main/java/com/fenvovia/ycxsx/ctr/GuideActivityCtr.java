/*
 * Empty contract: the Presenter and View add nothing to their bases.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;

public interface GuideActivityCtr {
    abstract class Presenter extends BasePresenter<View> {

    }

    interface View extends BaseView {

    }
}
