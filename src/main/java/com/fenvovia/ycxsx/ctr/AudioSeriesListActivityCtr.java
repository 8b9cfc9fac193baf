/*
 * Has the same View shape as AudioSeriesFragmetCtr, raw CommonAdapter included, but the
 * Presenter's loader takes both an id and a page.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.zhy.adapter.recyclerview.CommonAdapter;

public interface AudioSeriesListActivityCtr  {

    interface View extends BaseView {
        void setAudioSeriesAdapter(CommonAdapter adapter);
        void setEmpty(boolean empty);
        void initFresh();
        void finishResh();
    }

    //presenter层 写成抽象方法 继承base中的接口
    abstract class Presenter extends BasePresenter<View> {
        public abstract void getAudioSeriesList(int id, int page);
    }
}
