/*
 * The View is given two adapters, one over Strings and one over Industry_entity, plus an id and
 * name pair through setIndustry_id. sendInfo(key, value) returns nothing, and a boolean outcome
 * arrives through sendInfoResult.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.Industry_entity;
import com.zhy.adapter.recyclerview.CommonAdapter;

public interface IndustryActivityCtr {
    interface View extends BaseView{
        void setRec(CommonAdapter<String> adapter);
        void setIndustry_id(String id, String name);
        void setRec2(CommonAdapter<Industry_entity> adapter);
        void sendInfoResult(boolean flag);
    }
    abstract class Presenter extends BasePresenter<View>{
        public abstract void getIndustry();
        public abstract void sendInfo(String key,String value);
    }
}
