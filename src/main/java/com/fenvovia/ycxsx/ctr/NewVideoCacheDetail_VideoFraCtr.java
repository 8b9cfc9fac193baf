/*
 * Declares an empty view/presenter contract that adds nothing to BaseView and BasePresenter.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;

public interface NewVideoCacheDetail_VideoFraCtr {
    interface View extends BaseView {
    }

    abstract class Presenter extends BasePresenter<View> {
    }

}
