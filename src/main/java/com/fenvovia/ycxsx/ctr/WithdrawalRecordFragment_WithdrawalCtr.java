/*
 * The presenter loads a cash out list given repair and page ints. The view gets both the whole
 * myCashOutListBean and its result list in one call, plus a boxed Boolean empty flag.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.myCashOutListBean;

import java.util.List;

public interface WithdrawalRecordFragment_WithdrawalCtr {

    abstract class Presenter extends BasePresenter<View> {

        public abstract void getmyCashOutList(int repair, int page);
    }

    interface View extends BaseView {

        void setData(myCashOutListBean

                bean, List<myCashOutListBean.DataBean.ResultBean> mylist);

        void setEmpty(Boolean empty);
    }
}
