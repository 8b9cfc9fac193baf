package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.Industry_entity;
import com.zhy.adapter.recyclerview.CommonAdapter;

public interface CityActivityCtr {
    abstract class Presenter extends BasePresenter<View> {
        public abstract void getCity();
        /**
         * Both arguments are strings, cityidlist first, then token; a swapped call still compiles.
         */
        public abstract void sendInfo(String cityidlist, String token);

    }

    interface View extends BaseView {
        void setRec(CommonAdapter<String> baseAdapter);
        void setRec2(CommonAdapter<Industry_entity> baseAdapter);
        void sendInfoResult(boolean b);

        /**
         * Receives two strings, user_old_city first and user_industry second.
         */
        void setCity_id(String user_old_city, String user_industry);
    }
}
