/*
 * Contract for a series list: getEMBASeries takes a string and an int type, and the View gets the
 * adapter, a size and refresh hooks.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.EMBASeriesBean;
import com.zhy.adapter.recyclerview.CommonAdapter;

public interface EMBASeriesActivityCtr {
    abstract class Presenter extends BasePresenter<View> {
        /**
         * The first parameter is a String even though it is named i.
         */
        public abstract void getEMBASeries(String i,int type);
    }

    interface View extends BaseView {
        void setRecyEMBASeries(CommonAdapter<EMBASeriesBean.DataBean.ResultBean> commonAdapter, int size);

        void initFresh();
        void finishResh();

    }
}
