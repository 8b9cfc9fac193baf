/*
 * Contract for a credit list with a personal total, details and a share achievement; each of the
 * four requests takes academyId and courseId, and each has its own View callback.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.creditDetailBean;
import com.fenvovia.ycxsx.bean.creditListBean;
import com.fenvovia.ycxsx.bean.myCreditBean;
import com.fenvovia.ycxsx.bean.shareAchievementBean;

import java.util.List;

public interface TrainingCampListCtr {


    interface View extends BaseView {
        void setData(creditListBean bean, List<creditListBean.DataBean.ResultBean> list);

        void setmyCredit(myCreditBean myCreditBean);

        void setEmpty(Boolean empty);

        void setcreditDetailBean(creditDetailBean bean, List<creditDetailBean.DataBean.ResultBean> list);

        void setshareAchievementBean(shareAchievementBean shareAchievementBean);
    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void getData(int academyId, int courseId, int page, int pageSize);

        public abstract void getMyCredit(int academyId, int courseId);

        /**
         * Unlike getData, no page size is passed here, so the size must be settled by the
         * implementation or the server.
         */
        public abstract void getcreditDetail(int academyId, int courseId, int page);

        public abstract void getshareAchievement(int academyId, int courseId);
    }
}
