/*
 * Contract for the camp introduction screen, covering details, payment setup, order creation,
 * sharing and posters; the View also has setcanPlay and show_PayErrorDialog, which carry no data.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.PosterInfoBean;
import com.fenvovia.ycxsx.bean.ShareInfoBean2;
import com.fenvovia.ycxsx.bean.TrainingCampIntroductionBean;
import com.fenvovia.ycxsx.bean.createOrderBean;

public interface TrainingCampIntroductionActivityCtr {

    interface View extends BaseView {

        void setintroductionBean(TrainingCampIntroductionBean introductionBean);

        void setcreateOrder(createOrderBean createOrderbean);

        void setShareInfo(ShareInfoBean2 shareInfoBean);

        void setPosterInfo(PosterInfoBean info);

        void setyiBeiConsume(int code);

        void setcanPlay();

        void show_PayErrorDialog();
    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void getintroduct(int academyId);

        public abstract void getPrepayInfo2(int academyId);

        /**
         * Nine positional arguments: two boxed Doubles, which can be null, then seven ints, and
         * those int flags and ids can be swapped without a compile error.
         */
        public abstract void createOrder3(Double musteAmount, Double couponAmount, int type, int usePoint, int pointId, int useYibei, int useCoupon, int from, int moneyAmount);

        public abstract void getShareInfo(int academyId, int type);

        public abstract void getPosterInfo(int academyId, ShareInfoBean2 shareInfoBean);
    }

}
