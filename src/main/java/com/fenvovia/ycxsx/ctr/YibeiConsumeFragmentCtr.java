/*
 * The presenter fetches consume details with no arguments and hands the view a CommonAdapter over
 * YibeiComsumeDetail.DataBean items. The view also exposes the initFresh and finishResh callbacks
 * and a primitive empty flag.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.YibeiComsumeDetail;
import com.zhy.adapter.recyclerview.CommonAdapter;

public interface YibeiConsumeFragmentCtr {


     abstract class Presenter extends BasePresenter<YibeiConsumeFragmentCtr.View> {

           public abstract void getConsumeDetail();

     }

    interface View extends BaseView {

        void setRecyComsume(CommonAdapter<YibeiComsumeDetail.DataBean> adapter);

        void initFresh();

        void finishResh();

        void setEmpty(boolean empty);

    }
}
