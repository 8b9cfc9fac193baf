/*
 * The Presenter loads by pageHalf, and the View receives a value under that name, as pagehalf,
 * alongside the CommonAdapter of BounghtVideoBean results. The View also has a setEmpty flag and
 * refresh hooks.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.BounghtVideoBean;
import com.zhy.adapter.recyclerview.CommonAdapter;

public interface BoughtVideoFragmentCtr  {

    interface View extends BaseView {
        void setRecyAdapter(CommonAdapter<BounghtVideoBean.DataBean.ResultBean> videoAdapter, int pagehalf);
        void setEmpty(Boolean empty);
        void initFresh();
        void finishResh();
    }

    //presenter层 写成抽象方法 继承base中的接口
    abstract class Presenter extends BasePresenter<View> {
        public abstract void getBoughtVideo( int  pageHalf);
    }
}
