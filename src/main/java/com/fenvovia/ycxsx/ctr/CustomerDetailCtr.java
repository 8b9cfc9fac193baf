/*
 * Contract for a customer detail screen: the info and order lookups each come in two forms, one
 * keyed by user id and one keyed by apply_id.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.selectUserInfoBean;
import com.fenvovia.ycxsx.bean.selectUserOrderBean;

import java.util.List;

public interface CustomerDetailCtr {
    abstract class Presenter extends BasePresenter<View> {

        public abstract void getselectUserInfo(int user_Id);

        /**
         * isPay is an int, not a boolean, and comes after the id.
         */
        public abstract void getselectUserOrder(int user_id, int isPay);

        public abstract void getselectUserInfo2(int apply_id);

        public abstract void getselectUserOrder2(int apply_id, int isPay);
    }

    interface View extends BaseView {
        void setselectUserInfo(selectUserInfoBean bean);

        void setselectUserOrder(selectUserOrderBean bean, List<selectUserOrderBean.DataBean.ResultBean> list);

        /**
         * Receives the whole order bean instead of the list.
         */
        void setempey(selectUserOrderBean bean);
    }
}
