/*
 * This has the same shape as the series fragment contract, except that the presenter's fetch takes
 * repair and page ints. Here the simple name View resolves to the nested view interface.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.zhy.adapter.recyclerview.CommonAdapter;

public interface VideoSeriesListActivityCtr {


    abstract class Presenter extends BasePresenter<View> {

        public abstract void getVideoSeriesList(int repair, int page);

    }

    interface View extends BaseView {

        void setVideoSeriesAdapter(CommonAdapter common);

        void initFresh();

        void finishResh();

        void setEmpty(boolean empty);
    }
}
