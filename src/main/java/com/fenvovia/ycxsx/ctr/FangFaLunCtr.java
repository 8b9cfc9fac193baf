/*
 * Contract for a list screen: getImg takes a backgroundType string and the View's setImg takes one
 * string. getList takes a date string and an int type.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.FangfalunListBean;
import com.zhy.adapter.recyclerview.CommonAdapter;

public interface FangFaLunCtr {
    abstract class Presenter extends BasePresenter<View> {

        public abstract void getImg(String backgroundType);

        public abstract void getList(String inspirationDateStr, int type);
    }

    interface View extends BaseView {

        void setadapter(CommonAdapter<FangfalunListBean.DataBean> commonAdapter);
        void initFresh();
        void finishResh();

        void setImg(String mainPhoto);
    }
}
