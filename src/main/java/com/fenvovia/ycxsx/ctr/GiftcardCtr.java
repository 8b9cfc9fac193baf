/*
 * Contract for gift cards: the Presenter lists expired cards with two ints and loads notes by
 * giftCardId. The View shows a notes bean and a point.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.giftCardPurchaseNotesBean;

public interface GiftcardCtr {
    abstract class Presenter extends BasePresenter<View> {

        public abstract void getgiftCardExpiredList(int resultble, int i);

        public abstract void get_Des(int giftCardId);
    }

    interface View extends BaseView {

        void setDialogDes(giftCardPurchaseNotesBean bean);
        void showPoint();
    }
}
