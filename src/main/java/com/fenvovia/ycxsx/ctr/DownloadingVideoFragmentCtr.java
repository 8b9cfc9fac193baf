/*
 * The Presenter declares nothing, and the View adds only the refresh start and finish hooks.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;

public interface DownloadingVideoFragmentCtr {
    abstract class Presenter extends BasePresenter<View> {

    }

    interface View extends BaseView {
        void initFresh();
        void finishResh();

    }
}
