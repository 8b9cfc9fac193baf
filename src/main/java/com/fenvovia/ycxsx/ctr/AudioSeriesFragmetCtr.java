/*
 * The View takes a raw CommonAdapter, so the item type is not checked at compile time.
 * getAudioSeriesList takes no arguments here.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.zhy.adapter.recyclerview.CommonAdapter;

public interface AudioSeriesFragmetCtr   {

    interface View extends BaseView {
        void setAudioSeriesAdapter(CommonAdapter adapter);
        void setEmpty(boolean empty);
        void initFresh();
        void finishResh();
    }

    //presenter层 写成抽象方法 继承base中的接口
    abstract class Presenter extends BasePresenter<View> {
        public abstract void getAudioSeriesList();
    }
}
