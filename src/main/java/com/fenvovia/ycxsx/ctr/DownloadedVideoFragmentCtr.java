/*
 * Contract for offline video: getOfflineVideo takes no arguments and delete_line takes one string.
 * The View takes a String-item adapter, refresh hooks and an empty hook.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.zhy.adapter.recyclerview.CommonAdapter;

public interface DownloadedVideoFragmentCtr {
    abstract class Presenter extends BasePresenter<View> {
        public abstract void getOfflineVideo();

        public abstract void delete_line(String audioId2);
    }

    interface View extends BaseView {
        void setRecyVideo(CommonAdapter<String> commonAdapter);
        void initFresh();
        void finishResh();

        void setEmpty();
    }
}
