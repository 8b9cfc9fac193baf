/*
 * Declares the view/presenter contract for a gift-card list screen. The nested abstract Presenter
 * is bound to the nested View through BasePresenter<View>, so an implementation can only target
 * the callbacks declared here. Presenter methods take page numbers, card ids and list positions,
 * and several of them also carry a ResultBean row. The matching View callbacks receive that same
 * row type back, so a result can be tied to the row it came from.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.ShareInfoBean2;
import com.fenvovia.ycxsx.bean.addGiveCardNumBean;
import com.fenvovia.ycxsx.bean.giftCardBestowingListBean;
import com.fenvovia.ycxsx.bean.receiveGiftCardBean;
import com.zhy.adapter.recyclerview.CommonAdapter;

public interface MyGiftcard_fra1_Ctr {
    interface View extends BaseView {
        /**
         * The View gets the adapter and the whole list bean in one call, so it can bind rows and
         * read list-level data together.
         */
        void setAdapter(CommonAdapter<giftCardBestowingListBean.DataBean.ResultBean> adapter, giftCardBestowingListBean giftCardBestowingBean);

        void setEmpty(Boolean isEmpty);

        void setCardList(giftCardBestowingListBean giftCardBestowingBean);

        void finish_refresh(Boolean isRefresh);

        void send_My(giftCardBestowingListBean.DataBean.ResultBean item);

        void send_Fri(giftCardBestowingListBean.DataBean.ResultBean item);

        /**
         * This callback receives every argument given to Presenter.getShareInfo, with pageType
         * arriving as type, alongside the ShareInfoBean2 result.
         */
        void setShareInfo(ShareInfoBean2 shareInfoBean, int type, int cardId, int cardCount, int position, addGiveCardNumBean addGiveCardNumBeans,giftCardBestowingListBean.DataBean.ResultBean item);

        void setReceiveGiftCard(receiveGiftCardBean bean, giftCardBestowingListBean.DataBean.ResultBean item);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getgiftCardExpiredList(int page, int pageSize);
        /**
         * The ResultBean row passed here is the same type setReceiveGiftCard receives with its
         * receiveGiftCardBean.
         */
        public abstract void getReceiveGiftCard(int cardId,int position,giftCardBestowingListBean.DataBean.ResultBean item);

        public abstract void getExchangeGiftCard(int cardId, int position);

        public abstract void getShareInfo(int pageType, int cardId, int cardCount, int position, addGiveCardNumBean addGiveCardNumBean,giftCardBestowingListBean.DataBean.ResultBean item);
    }
}
