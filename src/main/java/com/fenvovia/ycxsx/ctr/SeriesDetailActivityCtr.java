/*
 * Contract for a series-detail screen. The presenter loads a series by int id and loads user info,
 * and it runs integralConsume or yiBeiConsume with a fee, a series id and a type. The View's
 * result methods receive the series data, the user data and a boolean consume outcome.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.MyInfoBean;
import com.fenvovia.ycxsx.bean.SeriesCourseBean;

public interface SeriesDetailActivityCtr {
    interface View extends BaseView{
        void getSeriesDetailResult(SeriesCourseBean.DataBean data);
        void getMyInfoResult(MyInfoBean.DataBean data);
        void getConsumeResult(boolean success);

    }
    abstract class Presenter extends BasePresenter<View>{
        public abstract void getSeriesDetail(int seriesId);
        public abstract void getMyInfoByUserId();

        public abstract void integralConsume(double totalFee, int seriesId, int type);

        public abstract void yiBeiConsume(double totalFee, int seriesId, int type);
    }
}
