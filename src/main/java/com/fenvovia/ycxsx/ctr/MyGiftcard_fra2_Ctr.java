/*
 * Declares the view/presenter contract for a second gift-card list, with paging calls on the
 * Presenter and list, adapter, refresh and empty-state callbacks on the View. The View takes two
 * list bean types, giftCardBestowingListBean and giftCardSentOutListBean.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.giftCardBestowingListBean;
import com.fenvovia.ycxsx.bean.giftCardSentOutListBean;
import com.zhy.adapter.recyclerview.CommonAdapter;

public interface MyGiftcard_fra2_Ctr {
    interface View extends BaseView {
        void setUserCardList(giftCardBestowingListBean giftCardBestowingBean);
        /**
         * Only the sent-out list type has an adapter callback; the bestowing list type arrives
         * only through setUserCardList.
         */
        void setAdapter(CommonAdapter<giftCardSentOutListBean.DataBean.ResultBean> useradapter, giftCardSentOutListBean giftCardSentOutBean);

        void setCardlList(giftCardSentOutListBean giftCardSentOutBean);


        void finish_refresh(Boolean isRefresh);

        void setEmpty(Boolean isEmpty);


    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getgiftCardExpiredList(int page, int pageSize);

        public abstract void giftCardSentOutList(int page, int pageSize);
    }
}
