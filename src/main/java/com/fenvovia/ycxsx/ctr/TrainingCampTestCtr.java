/*
 * Contract for a camp test: getData takes campId, timuType and page, with setData taking an
 * examPageBean, and addTest, with setExamData taking an addExamBean.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.addExamBean;
import com.fenvovia.ycxsx.bean.campQuestionStemListBean;
import com.fenvovia.ycxsx.bean.examPageBean;

import java.util.List;

public interface TrainingCampTestCtr {

    interface  View extends BaseView{

        void setData(examPageBean data);

        void setExamData(addExamBean data);
    }

    abstract class Presenter extends BasePresenter<View>{

        public abstract void getData(int campId, int timuType, int page);

        /**
         * Takes two int scores, score then lianxiScore, before the list of
         * campQuestionStemListBean.
         */
        public abstract void addTest(int campId, int timuType, int score, int lianxiScore, List<campQuestionStemListBean> campQuestionStemList);
    }

}
