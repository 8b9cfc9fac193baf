/*
 * The Presenter searches by a name String, and the View receives a CommonAdapter of
 * AudioBean.DataBean. There is no paging or empty-state callback.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.AudioBean;
import com.zhy.adapter.recyclerview.CommonAdapter;

public interface AudioResultActivityCtr   {

    interface View extends BaseView {
        void setRecyAudio(CommonAdapter<AudioBean.DataBean> adapter);
    }

    //presenter层 写成抽象方法 继承base中的接口
    abstract class Presenter extends BasePresenter<View> {
        public abstract void searchAudio(String name);
    }
}
