/*
 * Refreshable list over IntegralGetDetail results: the Presenter's single method,
 * getIntegralConsumeDetail(datasize), returns nothing. The View receives the adapter and a
 * datasize, refresh hooks, and a boxed Boolean empty flag.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.IntegralGetDetail;
import com.zhy.adapter.recyclerview.CommonAdapter;

public interface IntegralGetFragmentCtr {
    interface View extends BaseView {
        void setRecyIntegral(CommonAdapter<IntegralGetDetail.DataBean.ResultBean> commonAdapter, int datasize);

        void initFresh();

        void finishResh();

        void setEmpty(Boolean isEmpty);

    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getIntegralConsumeDetail(int datasize);

    }

}
