/*
 * Declares an empty view/presenter contract whose View and Presenter add nothing to BaseView and
 * BasePresenter.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;

public interface NewVideoCacheDetailCtr {
    interface View extends BaseView {
    }

    abstract class Presenter extends BasePresenter<View> {
    }
}
