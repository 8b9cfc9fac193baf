/*
 * Three independent loads, each returning nothing and answered by its own View setter:
 * getProductIntroduce(id, type), getselectMemberCoupon, and getShareInfo(id, type).
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.ShareInfoBean2;
import com.fenvovia.ycxsx.bean.productIntroduceBean;
import com.fenvovia.ycxsx.bean.selectMemberCouponBean;

public interface ModuleBuyIntroductionCtr {
    interface View extends BaseView {
        void setProductIntroduceBean(productIntroduceBean bean);

        void setselectMemberCoupon(selectMemberCouponBean bean);

        void setShareInfo(ShareInfoBean2.DataBean dataBean);

    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getProductIntroduce(int id, int type);

        /**
         * Four ints in the order productType, productId, memberId, type. Any swap compiles without
         * complaint.
         */
        public abstract void getselectMemberCoupon(int productType, int productId, int memberId, int type);

        public abstract void getShareInfo(int id, int type);
    }
}
