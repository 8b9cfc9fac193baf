/*
 * Links an audio-detail View to its abstract Presenter through BasePresenter<View>. The View
 * receives a ready CommonAdapter of zhidingcommentBean.DataBean, a FissionPosterBean through
 * set_QRcode, and boolean results for the download and isZan checks.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.AudioDetailBean;
import com.fenvovia.ycxsx.bean.FissionPosterBean;
import com.fenvovia.ycxsx.bean.zhidingcommentBean;
import com.zhy.adapter.recyclerview.CommonAdapter;

public interface AudioDetailActivityCtr  {

    interface View extends BaseView {
        void setAudioDetail(AudioDetailBean.DataBean data);

        void isDownloaded(boolean isDown);

        void setcomment(CommonAdapter<zhidingcommentBean.DataBean> dataBeanCommonAdapter);

        void showComment(Boolean is);

        void isZan(boolean result);

        void set_QRcode(FissionPosterBean data);
    }

    //presenter层 写成抽象方法 继承base中的接口
    abstract class Presenter extends BasePresenter<View> {
        public abstract void getAudioDetail(int id);
        /**
         * Here id comes before userId, the reverse of AudioActivityCtr.isDownload, which takes
         * userId first.
         */
        public abstract void isDownload(int id,int userId);
        /**
         * isZan and addZan take the target id as a String, unlike the int ids used by the other
         * methods in this Presenter.
         */
        public abstract void isZan(int userId,String id);
        public abstract void addZan(int userId,String id);
        public abstract void get_QRcode(int id);
        public abstract void add_maidian(int type,String pageName, String pageParam);
    }
}
