/*
 * Declares the view/presenter contract for an expired-card list with selection and deletion. The
 * Presenter exposes a selection map keyed by Integer, which the screen can set with
 * setcheckCardMap and read with getcheckCardMap. setDeleteSuccess takes no parameters.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.deleteGiftcardBean;
import com.fenvovia.ycxsx.bean.giftCardExpiredListBean;
import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.List;
import java.util.Map;

public interface MyGiftcard_fra3_Ctr {
    interface View extends BaseView {
        void setAdapter(CommonAdapter<giftCardExpiredListBean.DataBean.ResultBean> adapter, giftCardExpiredListBean giftCardExpiredBean);
        void setAllcheck(Boolean isAll);
        void setCardList(giftCardExpiredListBean giftCardExpiredBean);
        void setDeleteSuccess();
        void setEmpty(Boolean isEmpty);
        void finish_refresh(Boolean isRefresh);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void giftCardExpiredList(int page, int pageSize);


        public abstract void set_ShowCheck(Boolean isShow);

        /**
         * The delete request takes deleteGiftcardBean items, which differ from the ResultBean
         * values held in the selection map, so callers must build this list separately.
         */
        public abstract void delCardRecord(List<deleteGiftcardBean> cardList);

        public abstract void setcheckCardMap(Map<Integer, giftCardExpiredListBean.DataBean.ResultBean> checkCardMap);

        public abstract Map<Integer, giftCardExpiredListBean.DataBean.ResultBean> getcheckCardMap();
    }
}
