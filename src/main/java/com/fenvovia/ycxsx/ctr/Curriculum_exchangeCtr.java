/*
 * Contract for an exchange screen: the Presenter declares a consume request, duihuan1 and an
 * argument-free getdata. The View gets success and consume results, the adapter with its
 * CashWithdrawalBean, refresh and empty hooks, and a Boolean list.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.CashWithdrawalBean;
import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.List;

public interface Curriculum_exchangeCtr {
    abstract class Presenter extends BasePresenter<View> {

        /**
         * All five arguments are strings, even user_id and money, in the order user_id, money,
         * name, mobile, address.
         */
        public abstract void yiBeiConsume(String user_id, String money, String name, String mobile, String address);

        public abstract void duihuan1(String audioId, String num, List<String> videoid);

        public abstract void getdata();
    }

    interface View extends BaseView {
        void setSucceass1();

        void finishResh();

        void initFresh();

        void setdata(CommonAdapter<CashWithdrawalBean.DataBean> commonAdapter, CashWithdrawalBean withdrawalDetailsBean);

        void getConsumeResult(boolean isSuccess);

        void setEmpty(Boolean aBoolean);

        void setselect(List<Boolean> booleanList);
    }
}
