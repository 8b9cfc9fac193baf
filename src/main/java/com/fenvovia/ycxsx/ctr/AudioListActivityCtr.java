/*
 * The View receives a CommonAdapter of AudioListBean results along with a List<AudioInfoBean> and
 * the page number. It also receives a total and has initFresh and finishResh hooks. The Presenter
 * loads by an int page.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.AudioInfoBean;
import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.AudioListBean;
import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.List;

public interface AudioListActivityCtr  {

    interface View extends BaseView {

        void setRecyAudio(CommonAdapter<AudioListBean.DataBean.ResultBean> adapter, List<AudioInfoBean> infoBeanList, int page);

        void settotal(int total);
        void initFresh();
        void finishResh();

    }

    //presenter层 写成抽象方法 继承base中的接口
    abstract class Presenter extends BasePresenter<View> {
        public abstract void getAudioList( int page);
    }
}
