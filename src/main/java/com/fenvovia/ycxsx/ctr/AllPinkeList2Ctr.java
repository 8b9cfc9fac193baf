/*
 * Declares the same members as AllPinkeCtr and AllPinkeListCtr. The three types stay distinct, so
 * an implementation of one cannot stand in for another.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.SpyingListSixBean;

import java.util.List;

public interface AllPinkeList2Ctr {

    public  interface View extends BaseView {
        void setadapter(List<SpyingListSixBean.DataBean> result);

        void showdialog(SpyingListSixBean.DataBean data);
    }
    //presenter层 写成抽象方法 继承base中的接口
    abstract class Presenter extends BasePresenter<View> {
        public   abstract void getdata(int page);
    }
}
