package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.Industry_entity;
import com.zhy.adapter.recyclerview.CommonAdapter;

public interface CityActivityCtr {
    abstract class Presenter extends BasePresenter<View> {
        public abstract void getCity();
        /**
         * Both arguments are strings, key first, then value; a swapped call still compiles.
         */
        public abstract void sendInfo(String key, String value);

    }

    interface View extends BaseView {
        void setRec(CommonAdapter<String> baseAdapter);
        void setRec2(CommonAdapter<Industry_entity> baseAdapter);
        void sendInfoResult(boolean isSuccess);

        /**
         * Receives two strings, city_id first and city_name second.
         */
        void setCity_id(String city_id, String city_name);
    }
}
