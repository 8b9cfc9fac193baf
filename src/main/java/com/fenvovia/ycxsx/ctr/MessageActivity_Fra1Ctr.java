/*
 * Paged list: getData(pageNo, pageSize) is answered through setData, with both the whole
 * interactListBean and its result list, or through setEmpty. markRead takes a single int id.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.interactListBean;

import java.util.List;

public interface MessageActivity_Fra1Ctr {
    interface View extends BaseView{
        void setData(interactListBean bean, List<interactListBean.DataBean.ResultBean> datas);
        void setEmpty(Boolean empty);
    }
    abstract class Presenter extends BasePresenter<View>{
        public abstract void getData(int pageNo,int pageSize);
        public abstract void markRead(int id);
    }
}
