/*
 * Uses the same View and Presenter pairing as AllPinke2Ctr but without freeteam and setTeamid:
 * paged loading by an int page, a list for the adapter and one item for a dialog.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.SpyingListSixBean;

import java.util.List;

public interface AllPinkeCtr {

    public interface View extends BaseView {
        void setadapter(List<SpyingListSixBean.DataBean> result);

        void showdialog(SpyingListSixBean.DataBean data);
    }
    //presenter层 写成抽象方法 继承base中的接口
    abstract class Presenter extends BasePresenter<View> {
         public abstract void getdata(int page);
    }
}
