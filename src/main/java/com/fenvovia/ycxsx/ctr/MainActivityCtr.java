/*
 * The main screen's contract gathers many independent calls: user info, advertisement, version
 * check and APK download, link codes, study counts, message counts, visitor and popup records,
 * configuration, and coupons. Every Presenter method returns void, so results reach the screen
 * only through the View's setters and dialog callbacks. downloadApk(url) has counterparts in
 * updateProgress(int) and updateDialogUI(boolean). cancelDown takes no argument, so an
 * implementation has to keep hold of the running download itself.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.AdvertisementBean;
import com.fenvovia.ycxsx.bean.SeriesInfo;
import com.fenvovia.ycxsx.bean.UserInfoBean;
import com.fenvovia.ycxsx.bean.VersionBean;
import com.fenvovia.ycxsx.bean.configInfoBean;
import com.fenvovia.ycxsx.bean.listNewPeopleCouponBean;
import com.fenvovia.ycxsx.bean.newMsgCountBean;

public interface MainActivityCtr {
    interface View extends BaseView{
        void setuserInfo(UserInfoBean bean,String from);
        void setAdvertisement(AdvertisementBean bean);
        void updateDialogUI(boolean isNeedUpdate);
        void updateProgress(int precent);
        void showDialog(VersionBean.DataBean dataBean);
        void setselectCodeByLinks(String code);
        /**
         * Four ints and a double follow the SeriesInfo in the order productId, productType,
         * itemId, jumpType, payMoney. Swapping any of the ints still compiles.
         */
        void jumpToDetail(SeriesInfo dataBean, int productId, int productType,int itemId, int jumpType,double payMoney);
        void setStudyResult(String data);
        void setnewMsgCount(newMsgCountBean newMsgCountBean);
        void setconfigInfoBean(configInfoBean bean);
        void setlistNewPeopleCoupon(listNewPeopleCouponBean bean);
        void setRequestpopup();
    }

    abstract class Presenter extends BasePresenter<View>{
        public abstract void getAdvertisement();
        public abstract void getMyUserInfoDetail();
        /**
         * Takes userId and token explicitly, unlike the argument-free getMyUserInfoDetail above.
         */
        public abstract void getMyUserInfoDetail2(int userId,String token);
        public abstract void getSeriesInfo(int seriesId, int from);
        public abstract void getVersion();
        public abstract void downloadApk(String url);
        public abstract void cancelDown();
        public abstract void getselectCodeByLinks(String id,int type);
        /**
         * Three Strings in the order studyNum, chapterId, memberId, so a swapped call still
         * compiles.
         */
        public abstract void addStudyNum(String studyNum,String chapterId,String memberId );
        public abstract void getnewMsgCount();
        public abstract void addVisitor(int productId, int jumpType);
        public abstract void addPopupUserInfo(String popupId);
        public abstract void get_configInfo(int moduleType);
        public abstract void appLoginLog();
        public abstract void loadSysMsg();
        public abstract void listMemberActivityCoupon();
        public abstract void loadlistNewPeopleCoupon(int memberid);
        /**
         * Takes the same listNewPeopleCouponBean type that setlistNewPeopleCoupon delivers to the
         * View, so a bean received there can be passed back here.
         */
        public abstract void showNewUserCouponDialog(listNewPeopleCouponBean bean);
    }
}
