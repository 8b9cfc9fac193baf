/*
 * Declares the payment screen's contract with its presenter. The presenter fetches pay info for a
 * series or a lesson, creates orders through four createOrder variants that differ in their
 * trailing arguments, and loads user info and descriptive text. None of these returns a value, and
 * the View has matching setters plus show_coupondialog and show_PayErrorDialog.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.MyInfoBean;
import com.fenvovia.ycxsx.bean.SeriesPayInfoBean;
import com.fenvovia.ycxsx.bean.createOrderBean;
import com.fenvovia.ycxsx.bean.giftCardPurchaseNotesBean;
import com.fenvovia.ycxsx.bean.ordersBean;

import java.util.List;

public interface OrderPaymentCtr {
    interface View extends BaseView{
        void setSeriesPayInfo(SeriesPayInfoBean bean);

        void setcreateOrder(createOrderBean bean);

        void setMyInfo(MyInfoBean.DataBean bean);
        void setyiBeiConsume(int result);

        void setDialogDes(giftCardPurchaseNotesBean bean);

        void show_coupondialog();
        void show_PayErrorDialog();
    }
    abstract class Presenter extends BasePresenter<View>{
        public abstract void getSeriesPayInfo(int seriesId, int type);

        public abstract void getPrepayInfo(int seriesId);

        public abstract void getPrepayInfo2(int lessonId);

        /**
         * payPrice and price are boxed Double, so null compiles at the call site. seriesId is a
         * String here, unlike the int in createOrder4.
         */
        public abstract void createOrder(String appId, Double payPrice, Double price, int payType, String seriesId, int quantity, int goodsType, int sellerUserId);

        public abstract void createOrder2(String appId, Double payPrice, Double price, int payType, String seriesId, int quantity, int goodsType, List<ordersBean> orders);

        /**
         * Takes the same leading arguments as createOrder, followed by couponId, marketing_id and
         * card_number_id.
         */
        public abstract void createOrder3(String appId, Double payPrice, Double price, int payType, String seriesId, int quantity, int goodsType, int sellerUserId, int couponId, int marketing_id, int card_number_id);

        public abstract void createOrder4(Double payPrice, Double price, int payType, int seriesId, int quantity, int instalment, int goodsType);


        public abstract void getMyInfoByUserId();
        public abstract void get_Des(int type);
    }
}
