/*
 * Ties a voucher View to an abstract Presenter through BasePresenter<View>. The View is handed a
 * ready HeaderAndFooterWrapper adapter together with the listPersonalCouponBean, so it does not
 * build the adapter itself.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.listPersonalCouponBean;
import com.fenvovia.ycxsx.view.SwipeMenuLayout;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

/**
 * 卡券的activity显示
 */
public interface ActivityVoucherCtr {

    interface View extends BaseView {
          void setVoucherAdapter(HeaderAndFooterWrapper adapter, listPersonalCouponBean data);
        /*
        *
        * 没有发生数据 设置empty状态
        * */
        void setEmpty( boolean b);
    }
    //presenter层 写成抽象方法 继承base中的接口
    abstract class Presenter extends BasePresenter<View> {
        /**
         * Passes the SwipeMenuLayout widget and the list position along with ticketId, so the
         * presenter call receives the row it acts on.
         */
        public abstract void deletTicket(SwipeMenuLayout swipeMenuLayout, String ticketId, int position);
        public abstract void userVoucherCode(String code);

        /**
         * getlistPersonalCoupon pages by its page argument, while getlistUsingCoupon takes only
         * type and has no paging parameter.
         */
        public abstract void getlistPersonalCoupon(int type, int page);

        public abstract void getlistUsingCoupon(int type);
    }
}
