/*
 * Contract for a free-team screen: freeteam takes an order number and a string of free user ids,
 * and getdata takes an int type.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.NumberAndMoneyBean;
import com.zhy.adapter.recyclerview.CommonAdapter;

public interface FreeTeamCtr {
    abstract class Presenter extends BasePresenter<View> {

        public abstract void freeteam(String orderNumber,String freeUserIdStr);

        public abstract void getdata(int type);
    }

    interface View extends BaseView {

        void setadapter(CommonAdapter<NumberAndMoneyBean.DataBean> commonAdapter);

        /**
         * Receives the member count together with the selected NumberAndMoneyBean entry.
         */
        void set_select(int memberNumber, NumberAndMoneyBean.DataBean data);

        void setTeamid(int currentSelect);
    }
}
