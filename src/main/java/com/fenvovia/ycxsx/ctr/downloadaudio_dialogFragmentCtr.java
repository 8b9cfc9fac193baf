package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;

public interface downloadaudio_dialogFragmentCtr {


     /**
      * Same members as downloadvideo_dialogFragmentCtr, but a separate type, so one implementation
      * does not satisfy the other.
      */
     abstract class Presenter extends BasePresenter<downloadaudio_dialogFragmentCtr.View> {

        public abstract void get_downloadInfo(String themeId, int position);

        /**
         * The first two parameters are both Strings, so swapping them still compiles.
         */
        public abstract void add_downloadInfo(String downloadInfo, String courseId, int position);
     }

    interface View extends BaseView {

        void start_download(int position);
    }
}
