/*
 * Contract for a collected-audio list: getMyAudioCollection takes one int, and the View receives
 * the adapter plus refresh and empty-state hooks.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.CollegeAudioBean;
import com.zhy.adapter.recyclerview.CommonAdapter;

public interface CollegeAudioFragmentCtr {
    abstract class Presenter extends BasePresenter<View> {
        public abstract void getMyAudioCollection(int i);
    }

    interface View extends BaseView {
        /**
         * The adapter and a separate int size arrive together in one call.
         */
        void setRecyAudio(CommonAdapter<CollegeAudioBean.DataBean.ResultBean> commonAdapter, int size);

        void initFresh();
        void finishResh();
        void setEmpty(Boolean aBoolean);
    }
}
