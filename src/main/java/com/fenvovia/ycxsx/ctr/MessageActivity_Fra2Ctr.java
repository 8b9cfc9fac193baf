/*
 * Paged list over notifyListBean with a message-count load added, where getnewMsgCount is answered
 * by setnewMsgCount.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.newMsgCountBean;
import com.fenvovia.ycxsx.bean.notifyListBean;

import java.util.List;

public interface MessageActivity_Fra2Ctr {
    interface View extends BaseView{
        void setData(notifyListBean bean, List<notifyListBean.DataBean.ResultBean> datas);
        void setEmpty(Boolean empty);
        void setnewMsgCount(newMsgCountBean newMsgCountBean);
    }
    abstract class Presenter extends BasePresenter<View>{
        public abstract void getData(int pageNo,int pageSize);
        public abstract void getnewMsgCount();
        /**
         * Unlike markRead in MessageActivity_Fra1Ctr, this one takes an updateType besides the id.
         */
        public abstract void markRead(int id,int updateType);
        /**
         * No View callback is declared for this call.
         */
        public abstract void setPointState(int pointState);
    }
}
