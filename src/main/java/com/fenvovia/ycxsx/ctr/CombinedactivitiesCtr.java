/*
 * Contract with three int-keyed Presenter requests and three View setters, one for each of
 * selectComposelistBean, ShareInfoBean2 and TrainingCampIntroductionBean.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.ShareInfoBean2;
import com.fenvovia.ycxsx.bean.TrainingCampIntroductionBean;
import com.fenvovia.ycxsx.bean.selectComposelistBean;

public interface CombinedactivitiesCtr {
    abstract class Presenter extends BasePresenter<View> {

        public abstract void getdata(int activityId);

        public abstract void getintroduct(int of_use_industry);

        /**
         * user_id comes first and coursePackageId second; both are int, so a swapped call still
         * compiles.
         */
        public abstract void getShareInfo2(int user_id, int coursePackageId);
    }

    interface View extends BaseView {

        void setData(selectComposelistBean composelistBean);

        void setShareInfo2(ShareInfoBean2 shareInfoBean2);

        void setintroductionBean(TrainingCampIntroductionBean introductionBean);
    }
}
