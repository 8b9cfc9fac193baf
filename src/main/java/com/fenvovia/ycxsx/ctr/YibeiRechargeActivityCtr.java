/*
 * Contracts for a recharge flow. The presenter loads amount options, creates an order, queries
 * order status by an int orderSn, fetches prepay info by an int id, and also declares add_maidian.
 * The view shows the amount list, receives the current amount item, and gets the created order
 * bean and the status bean.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.OrderStatusBean;
import com.fenvovia.ycxsx.bean.RechargeAmountBean;
import com.fenvovia.ycxsx.bean.createOrderBean;
import com.zhy.adapter.recyclerview.CommonAdapter;

public interface YibeiRechargeActivityCtr {


     abstract class Presenter extends BasePresenter<YibeiRechargeActivityCtr.View> {

         public abstract void getRechargeAmountDic();

         /**
          * amount and payAmount are boxed Doubles, so a null compiles here, and the two are not
          * compiler-checked for order.
          */
         public abstract void createOrder(Double amount,Double payAmount,int payType);

         public abstract void getOrderStatus(int orderSn);

         public abstract void getPrepayInfo(int id);

         public abstract void add_maidian();
     }

    interface View extends BaseView {


        void setRecyRechargeAmount(CommonAdapter<RechargeAmountBean.DataBean> common);

        void currentData(RechargeAmountBean.DataBean data);

        void setcreateOrder(createOrderBean data);

        void setOrderStatus(OrderStatusBean data);
    }
}
