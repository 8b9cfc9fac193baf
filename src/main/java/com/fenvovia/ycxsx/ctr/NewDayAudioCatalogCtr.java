/*
 * Declares the view/presenter contract for a daily audio list. get_audiodetail takes a date String
 * and an isnew String, and setAudioAdapter receives two Strings, dates and isnew, next to the bean
 * and its rows, so these values can travel through to the View. Each of the three history calls
 * takes an id and a user id.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.HistoryBreak;
import com.fenvovia.ycxsx.bean.HistoryBreak2;
import com.fenvovia.ycxsx.bean.ShareInfoBean2;
import com.fenvovia.ycxsx.bean.dailyaudioBean;

import java.util.List;

public interface NewDayAudioCatalogCtr {
    interface View extends BaseView {
        void setAudioAdapter(dailyaudioBean audioCatelogBean, List<dailyaudioBean.DataBean.ResultBean> mlist,String dates, String isnew);

        void setHistoryData(HistoryBreak historyBreak);
        void setHistoryData2(HistoryBreak2 historyBreak);

        void setHistoryData3(HistoryBreak historyBreak);

        void setShareInfo2(ShareInfoBean2 shareInfo, int isVip, dailyaudioBean.DataBean.ResultBean resultBean);
    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void get_audiodetail(int pageNum, int pageSize, int dailyId, String date, int price, String isnew);

        public abstract void getHistory(int id,int userId);
        public abstract void getHistory2(int id,int userId);

        public abstract void getHistory3(int id,int userId);

        /**
         * The position and the ResultBean row go in with the request, and setShareInfo2 receives
         * an int isVip and the same row type back.
         */
        public abstract void getShareInfo2(int id, int type, int position, dailyaudioBean.DataBean.ResultBean resultBean);
    }

}
