/*
 * The presenter fetches records with no arguments and hands the view a CommonAdapter over
 * CashOutRecordBean.DataBean items. The view also exposes the finishResh and initFresh callbacks
 * and a boxed Boolean empty flag.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.CashOutRecordBean;
import com.zhy.adapter.recyclerview.CommonAdapter;

public interface Withdrawals_recordCtr {


     abstract class Presenter extends BasePresenter<Withdrawals_recordCtr.View> {

        public abstract void getdata();

     }

    interface View extends BaseView {

        void setadapter(CommonAdapter<CashOutRecordBean.DataBean> common);


        void finishResh();

        void initFresh();

        void setEmpty(Boolean empty);
    }
}
