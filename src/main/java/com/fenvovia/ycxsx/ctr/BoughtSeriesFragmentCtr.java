/*
 * The View receives a typed CommonAdapter of BoughtSeriesBean results with its page, a Boolean
 * through setEmpty, and refresh hooks. The Presenter loads a single int page.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.BoughtSeriesBean;
import com.zhy.adapter.recyclerview.CommonAdapter;

public interface BoughtSeriesFragmentCtr   {

    interface View extends BaseView {
        void setRecySeries(CommonAdapter<BoughtSeriesBean.DataBean.ResultBean> adapter, int page);
        void setEmpty(Boolean empty);
        void initFresh();
        void finishResh();
    }

    //presenter层 写成抽象方法 继承base中的接口
    abstract class Presenter extends BasePresenter<View> {
        public abstract void getBoughtSeriesList(int page);
    }
}
