/*
 * Contract for a gift-card sending screen. addGiveCardNum and giveGiftCardDetail each take one
 * giftCardBestowingListBean result item, and getExchangeGiftCard takes a course id and a buy
 * count.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.ShareInfoBean2;
import com.fenvovia.ycxsx.bean.addGiveCardNumBean;
import com.fenvovia.ycxsx.bean.giftCardBestowingListBean;
import com.fenvovia.ycxsx.bean.giveGiftCardDetailBean;

public interface SendFriendsCtr {
    interface View extends BaseView{
        /**
         * Delivers in one call the share bean, four int settings and an addGiveCardNumBean. The
         * showCardInfo argument that addGiveCardNum takes has a parameter of the same name here.
         */
        void setShareInfo(ShareInfoBean2 bean, int showCardInfo, int type, int showButton, int showText, addGiveCardNumBean addGiveCardNumBean);

        void setGiveGiftCardDetail(giveGiftCardDetailBean bean);
    }
    abstract class Presenter extends BasePresenter<View>{
        public abstract void addGiveCardNum(giftCardBestowingListBean.DataBean.ResultBean bean, int showCardInfo);

        public abstract void giveGiftCardDetail(giftCardBestowingListBean.DataBean.ResultBean bean);

        public abstract void getExchangeGiftCard(int courseId, int buyNum);
    }
}
