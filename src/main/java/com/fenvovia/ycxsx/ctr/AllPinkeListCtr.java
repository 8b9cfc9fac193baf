/*
 * Has the same shape as AllPinkeCtr. Here showdialog's parameter is named newdata, but its type,
 * SpyingListSixBean.DataBean, is unchanged.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.SpyingListSixBean;

import java.util.List;

public interface AllPinkeListCtr {
    public  interface View extends BaseView {
        void setadapter(List<SpyingListSixBean.DataBean> result);

        void showdialog(SpyingListSixBean.DataBean newdata);
    }

    //presenter层 写成抽象方法 继承base中的接口
    abstract class Presenter extends BasePresenter<View> {
        public abstract void getdata(int page);
    }
}
