/*
 * Contract for a pay screen. The presenter loads share info by key, column info by uuid and user
 * info, calls add_maidian, and runs integralConsume or yiBeiConsume with a fee, series id, type
 * and channel. The View has one callback for each result, and getConsumeResult takes only a
 * boolean.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.CloumnInfoBean;
import com.fenvovia.ycxsx.bean.MyInfoBean;

public interface PayActivityCtr {
    interface View extends BaseView{
        void setShareInfo(String content, String remark, String uuid);
        void getConsumeResult(boolean success);
        void getMyInfoResult(MyInfoBean.DataBean data);
        void setCloumnInfo(CloumnInfoBean bean);
    }
    abstract class Presenter extends BasePresenter<View>{
        public abstract void getShareInfo(String key);
        public abstract void add_maidian();
        public abstract void integralConsume(double totalFee, int seriesId, int type, String channel);
        public abstract void yiBeiConsume(double totalFee, int seriesId, int type, String channel);
        public abstract void getCloumnInfo(String uuid);

        public abstract void getMyInfoByUserId();
    }
}
