/*
 * The presenter fetches recharge details with no arguments and hands the view a CommonAdapter over
 * YibeiRechargeDetail.DataBean items. The view also exposes the initFresh and finishResh callbacks
 * and a primitive empty flag.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.YibeiRechargeDetail;
import com.zhy.adapter.recyclerview.CommonAdapter;

public interface YibeiRechargeFragmentCtr {


     abstract class Presenter extends BasePresenter<YibeiRechargeFragmentCtr.View> {

           public abstract void getRechargeDetail();

     }

    interface View extends BaseView {

        void setRecyRecharge ( CommonAdapter<YibeiRechargeDetail.DataBean> adapter);

        void initFresh();

        void finishResh();

        void setEmpty(boolean empty);

    }
}
