/*
 * Two loads. getcollegeModule(graduationId) is answered by setCollegeModuleBean. getShareInfo(id,
 * type) is answered by setShareInfo with only the DataBean part of ShareInfoBean2.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.ShareInfoBean2;
import com.fenvovia.ycxsx.bean.collegeModuleBean;

public interface ModuleIntroductionCtr {
    interface View extends BaseView{
        void setCollegeModuleBean(collegeModuleBean bean);
        void setShareInfo(ShareInfoBean2.DataBean dataBean);

    }
    abstract class Presenter extends BasePresenter<View>{
        public abstract void getcollegeModule(int graduationId);
        public abstract void getShareInfo(int id, int type);

    }
}
