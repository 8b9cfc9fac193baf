/*
 * Has the same shape as get_voucherFragmentCtr: a no-argument getdata, and an adapter over
 * MyCashWithdrawalObtainListBean.DataBean items. The view exposes the finishResh and initFresh
 * callbacks and a boxed Boolean empty flag.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.MyCashWithdrawalObtainListBean;
import com.zhy.adapter.recyclerview.CommonAdapter;

public interface pay_voucherFragmentCtr {


     abstract class Presenter extends BasePresenter<pay_voucherFragmentCtr.View> {

         public abstract void getdata() ;

     }

    interface View extends BaseView {

        void setadapter(CommonAdapter<MyCashWithdrawalObtainListBean.DataBean> common) ;


        void finishResh();

        void initFresh();

        void setEmpty(Boolean empty);
    }
}
