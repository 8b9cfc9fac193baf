/*
 * Contract for offline audio: getOfflineAudio takes one int, and the View takes a String-item
 * adapter, refresh hooks and an argument-free empty hook.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.zhy.adapter.recyclerview.CommonAdapter;

public interface DownloadedAudioFragmentCtr {
    abstract class Presenter extends BasePresenter<View> {
        public abstract void getOfflineAudio(int i);
    }

    interface View extends BaseView {
        void setRecyAudio(CommonAdapter<String> commonAdapter);
        void initFresh();
        void finishResh();

        void setEmpty();
    }
}
