/*
 * Contracts for a history list with selection and delete. The presenter loads history, and
 * deleteHitory takes the ids as a fastjson JSONArray. The view gets a SeriesHistoryAdapter along
 * with the isCheckedAll and showChecked callbacks.
 */
package com.fenvovia.ycxsx.ctr;

import com.alibaba.fastjson.JSONArray;
import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.view.SeriesHistoryAdapter;

public interface WatchSeriesActivityCtr {

    abstract class Presenter extends BasePresenter<View> {

        public abstract void getWatchHistory();

        public abstract void deleteHitory(JSONArray ids);


    }

    interface View extends BaseView {

        void setRecyAudio(SeriesHistoryAdapter adapter);

        void initFresh();

        void setEmpty(boolean empty);

        void finishResh();

        void isCheckedAll(boolean isCheckAll);

        void showChecked(boolean checked);
    }
}
