package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;

public interface downloadvideo_dialogFragmentCtr {


     /**
      * Same members as downloadaudio_dialogFragmentCtr, but it is a distinct type.
      */
     abstract class Presenter extends BasePresenter<downloadvideo_dialogFragmentCtr.View> {

        public abstract void get_downloadInfo(String themeId, int position);

        /**
         * The first two parameters are both Strings, so the order is not compiler-checked.
         */
        public abstract void add_downloadInfo(String downloadInfo, String courseId, int position);

     }

    interface View extends BaseView {

        void start_download(int position);
    }
}
