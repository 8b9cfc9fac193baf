package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;

/**
 * Empty contract: View and presenter add nothing to their base types.
 */
public interface LoginBindActivityCtr {
    interface View extends BaseView {
    }

    abstract class Presenter extends BasePresenter<View> {
    }
}
