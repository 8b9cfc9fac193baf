/*
 * Contract for an order form: the Presenter fetches a QR code string and course data by audioId,
 * and each arrives at its own View setter.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.CourseInfoBean2;

public interface FillOrderCtr {
    abstract class Presenter extends BasePresenter<View> {

        public abstract void getQRCode();

        public abstract void getdata(int audioId);
    }

    interface View extends BaseView {

        void setdata(CourseInfoBean2 courseInfoBean);

        void setQRCode(String QRCode);
    }
}
