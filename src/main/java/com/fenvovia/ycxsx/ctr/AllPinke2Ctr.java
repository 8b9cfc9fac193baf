/*
 * The View receives a SpyingListSixBean.DataBean list for its adapter, a single item for a dialog,
 * and a team id. The abstract Presenter, typed to that View, offers paged loading and freeteam.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.SpyingListSixBean;

import java.util.List;

public interface AllPinke2Ctr  {

         interface  View extends BaseView {
            void setadapter(List<SpyingListSixBean.DataBean> result);

            void showdialog(SpyingListSixBean.DataBean newdata);

            void setTeamid(int teamid);
        }
    //presenter层 写成抽象方法 继承base中的接口
    abstract class Presenter extends BasePresenter<View> {
         /**
          * Both ids are Strings here, while View.setTeamid takes an int, so values must be
          * converted between the two forms.
          */
         public abstract void freeteam(String teamId, String userId);
        public abstract void getdata(int page);
    }
}
