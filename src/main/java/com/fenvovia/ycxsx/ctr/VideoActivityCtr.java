/*
 * Contract for the video screen: the Presenter loads user info and theme course info, sets up
 * sharing, adds or removes a collection, checks downloads, records views and handles two kinds of
 * consumption, while the View exposes seven callbacks, from getVideoDetailResult to
 * setThemeCourseInfo.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.MyInfoBean;
import com.fenvovia.ycxsx.bean.VideoDetailBean;
import com.fenvovia.ycxsx.bean.VideoSetBean;

import java.util.List;

public interface VideoActivityCtr {

    interface View extends BaseView {

        void getVideoDetailResult(VideoDetailBean.DataBean detail);

        void getMyInfoResult(MyInfoBean.DataBean info);

        void setShare(String image, String desc, String url);

        void collegeResult(boolean success);

        void isDownloaded(boolean isDownloaded);

        void getConsumeResult(boolean success);

        /**
         * Takes the theme course list, then name and picture, then two ints, num and totalNum, in
         * that order.
         */
        void setThemeCourseInfo(List<VideoSetBean.DataBean.ThemeCourseInfoListBean> themeCourseInfoList,String name, String picture, int num, int totalNum);
    }

    abstract class Presenter extends BasePresenter<VideoActivityCtr.View> {

        public abstract void getMyInfoByUserId();

        public abstract void add_maidian(int type, String name, String eponymous);

        public abstract void get_share(int courseId, int coursePlatform);

        public abstract void addCollege(int courseId, int coursePlatform);

        public abstract void removeCollege(int courseId, int coursePlatform);

        public abstract void isDownload(int courseId, final int coursePlatform);

        public abstract void getThemeCourseInfo(int courseId, int coursePlatform);

        /**
         * yiBeiConsume and integralConsume share one signature, a double price then courseId and
         * coursePlatform, so calling the wrong one still compiles, and getConsumeResult is the
         * only consume callback.
         */
        public abstract void yiBeiConsume(double price, int courseId, int coursePlatform);

        public abstract void insViewRecord(int courseId, int sysUserId, int aliyunStatus);

        public abstract void integralConsume(double price, int courseId, int coursePlatform);
    }


}
