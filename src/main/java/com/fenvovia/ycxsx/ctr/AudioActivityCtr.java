/*
 * The audio View receives a detail DataBean and two boolean results. The abstract Presenter, typed
 * to that View, fetches the detail, checks download state, adds or removes a collection entry, and
 * calls add_maidian with an int and two Strings.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.AudioDetailBean;

public interface AudioActivityCtr  {

    interface View extends BaseView {

        void setAudioDetail(AudioDetailBean.DataBean data);

        void isDownloaded(boolean result);

        void collegeResult(boolean result);

    }

    //presenter层 写成抽象方法 继承base中的接口
    abstract class Presenter extends BasePresenter<View> {
        public abstract void getAudioDetail(int id);

        public abstract void isDownload(int userId, int audioId);

        /**
         * addCollege and removeCollege take (id, userId), whereas isDownload takes userId first.
         * All of these are ints, so a swapped argument still compiles; check the order for each
         * method.
         */
        public abstract void addCollege(int id, int userId);

        public abstract void removeCollege(int id, int userId);

        public abstract void add_maidian(int type, String pageName, String pageParam);

    }
}
