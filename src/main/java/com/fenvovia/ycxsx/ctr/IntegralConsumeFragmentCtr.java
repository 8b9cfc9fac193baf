/*
 * Refreshable list: getIntegralConsumeDetail(datasize) returns nothing. The View receives an
 * adapter over IntegralConsumDetail results together with a datasize, initFresh and finishResh
 * hooks, and a boxed Boolean empty flag.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.IntegralConsumDetail;
import com.zhy.adapter.recyclerview.CommonAdapter;

public interface IntegralConsumeFragmentCtr {
    interface View extends BaseView {
        void setRecyIntegralConsume(CommonAdapter<IntegralConsumDetail.DataBean.ResultBean> commonAdapter, int datasize);

        void initFresh();

        void finishResh();

        /**
         * The flag is a boxed Boolean, so null can be passed, and unboxing it in an implementation
         * would throw NullPointerException.
         */
        void setEmpty(Boolean isEmpty);

    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getIntegralConsumeDetail(int datasize);

    }

}
