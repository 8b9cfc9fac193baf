/*
 * Contract for a pay-result screen. Each presenter method takes an int id, and getSeriesPayInfo
 * also takes a type id; all of them return nothing. The View has one setter for each bean type,
 * covering order status, share info, QR code data, the coupon list, the gift card and config info.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.CSQrcodBean;
import com.fenvovia.ycxsx.bean.OrderStatusBean;
import com.fenvovia.ycxsx.bean.SeriesPayInfoBean;
import com.fenvovia.ycxsx.bean.ShareInfoBean2;
import com.fenvovia.ycxsx.bean.campWxQrCodeBean;
import com.fenvovia.ycxsx.bean.configInfoBean;
import com.fenvovia.ycxsx.bean.giftCardPurchaseNotesBean;
import com.fenvovia.ycxsx.bean.selectMemberCouponBean;
import com.fenvovia.ycxsx.bean.showGiftCardBean;

public interface PayResultCtr {
    interface View extends BaseView{
        void setSeriesPayInfo(SeriesPayInfoBean bean);
        void setcampWxQrCode(campWxQrCodeBean bean);

        void setOrderStatus(OrderStatusBean bean);

        void setShareInfo(ShareInfoBean2 bean);

        void setCSQrcodeInfo(CSQrcodBean bean);

        void setDialogDes(giftCardPurchaseNotesBean bean);

        void setselectMemberCoupon(selectMemberCouponBean bean);

        void setShowGiftCard(showGiftCardBean bean);
        void setconfigInfoBean(configInfoBean bean);
    }
    abstract class Presenter extends BasePresenter<View>{
        public abstract void getSeriesPayInfo(int typeid, int id);
        public abstract void getcampWxQrCode(int id);

        public abstract void getOrderStatus(int id);

        public abstract void getShareInfo(int id);

        public abstract void getCSQrcode(int id);
        public abstract void get_Des(int id);

        /**
         * Seven int arguments come in a fixed order, with the three ids between page and pageSize.
         * Swapping two of them still compiles, so the order at each call site must be checked by
         * hand.
         */
        public abstract void getselectMemberCoupon(int page, int sellerUserId, int marketing_id, int card_number_id, int pageSize, int quantity, int sendCardUserId);

        public abstract void showGiftCard(int id);

        public abstract void get_configInfo(int id);
    }
}
