/*
 * Declares a presenter that fetches a series list with no arguments. Its view receives an untyped
 * CommonAdapter, the initFresh and finishResh callbacks, and an empty-state flag.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.zhy.adapter.recyclerview.CommonAdapter;

public interface VideoSeriesFragmentCtr {

    abstract class Presenter extends BasePresenter<VideoSeriesFragmentCtr.View> {

        public abstract void getVideoSeriesList();

    }

    interface View extends BaseView {

        void setVideoSeriesAdapter(CommonAdapter common);

        void initFresh();

        void finishResh();

        void setEmpty(boolean empty);
    }
}
