/*
 * Contract for a camp test result: three requests keyed by campId, with three View callbacks that
 * each take a single bean, setCertificate adding a flag.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.confirmReportBean;
import com.fenvovia.ycxsx.bean.schoolReportBean;
import com.fenvovia.ycxsx.bean.userCertificateBean;

public interface TrainingCampTestResultCtr {
    interface View extends BaseView {

        void setData(schoolReportBean data);

        void setCertificate(userCertificateBean userCertificateBean, Boolean isCertificate);

        void setconfirmReport(confirmReportBean confirmReportBean);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getData(int campId);

        /**
         * setCertificate has a Boolean parameter of the same name, so the flag can travel from
         * request to callback; being boxed, it can be null.
         */
        public abstract void getCertificate(int campId, Boolean isCertificate);

        public abstract void confirmReport(int campId);
    }

}
