/*
 * The presenter fetches watch history with no arguments. The view receives an adapter of String
 * items, the initFresh and finishResh callbacks, and a boxed Boolean empty flag.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.zhy.adapter.recyclerview.CommonAdapter;

public interface WatchAudioFragmentCtr {

    abstract class Presenter extends BasePresenter<View> {

        public abstract void getMyWatchingHistory();
    }

    interface View extends BaseView {

        void setRecyAudio(CommonAdapter<String> adapter);

        void initFresh();

        void finishResh();

        void setEmpty(Boolean empty);
    }
}
