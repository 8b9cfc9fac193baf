/*
 * searchSeriesCourse takes a key string. The View is handed a built CommonAdapter of
 * AudioBean.DataBean items through setRecySeries and a primitive boolean through setEmpty.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.AudioBean;
import com.zhy.adapter.recyclerview.CommonAdapter;

public interface SeriesResultActivityCtr {
    interface View extends BaseView{
        void setRecySeries(CommonAdapter<AudioBean.DataBean> commonAdapter);
        void setEmpty(boolean show);
    }
    abstract class Presenter extends BasePresenter<View>{
        public abstract void searchSeriesCourse(String key);
    }
}
