/*
 * getDetail and getimg each take a String and return nothing. The View accepts an image String, a
 * CommonAdapter of chuangxin_bookBean.DataBean and an argument-free back_pay call.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.chuangxin_bookBean;
import com.zhy.adapter.recyclerview.CommonAdapter;

public interface InnovateBookCtr {
    interface View extends BaseView{
        void setimg(String img);
        void setadapter(CommonAdapter<chuangxin_bookBean.DataBean> adapter);
        void back_pay();

    }
    abstract class Presenter extends BasePresenter<View>{
        public abstract void getDetail(String i);
        public abstract void getimg(String id);


    }
}
