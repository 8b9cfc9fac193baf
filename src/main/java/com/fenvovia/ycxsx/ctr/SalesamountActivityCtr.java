/*
 * The presenter loads job info and sends an item id and a quantity, both passed as strings. The
 * View accepts a CommonAdapter of ProductNumBean.DataBean items, a name and content pair, and a
 * boolean send result.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.ProductNumBean;
import com.zhy.adapter.recyclerview.CommonAdapter;

public interface SalesamountActivityCtr {
    interface View extends BaseView{
        void setRec(CommonAdapter<ProductNumBean.DataBean> adapter);
        void setJob(String name,String content);
        void sendInfoResult(boolean result);
    }
    abstract class Presenter extends BasePresenter<View>{
        public abstract void getJob();
        public abstract void sendInfo(String itemId, String quantity);
    }
}
