/*
 * The gift-card View takes an adapter and card data and reports selection changes. Through getters
 * it also exposes a list of card ids and two maps keyed by Integer. The Presenter loads available
 * cards by showCount and currentPage.
 */
package com.fenvovia.ycxsx.ctr;

import android.widget.ImageView;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.availableGiftCardListBean;
import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.List;
import java.util.Map;

public interface BuyGiftcardFragmentCtr {
    interface View extends BaseView {

        void setAdapter(CommonAdapter<availableGiftCardListBean.DataBean.ResultBean> myCartHolderCommonAdapter, availableGiftCardListBean availableGiftCardListBean);

        void setEmpty(Boolean empty);

        void setCardData(availableGiftCardListBean data);

        void addView(ImageView addimg);

        void addgiftcard(int position, availableGiftCardListBean.DataBean.ResultBean data, ImageView imgItemImage, int currentNum);

        /**
         * delete_giftcard is overloaded. A call with one int picks this form, and a call with two
         * ints picks the (status, id) form, so status must come first in the two-argument call.
         */
        void delete_giftcard(int id);

        void delete_giftcard(int status, int id);

        /**
         * These three getters return the View's own collections, so the id list and the two maps
         * can be read from the View.
         */
        List<Integer> getcardid_list();

        Map<Integer, Integer> getcardid_Map();

        Map<Integer, availableGiftCardListBean.DataBean.ResultBean> getcardBean_Map();

        void finish_refresh(Boolean status);

    }

    //presenter层 写成抽象方法 继承base中的接口
    abstract class Presenter extends BasePresenter<View> {
        public abstract void getavailableGiftCardList(int showCount, int currentPage);
    }
}
