/*
 * Contract for checking a phone code: getpic_yzm and getCode take an Activity, checkCode takes
 * phone and code, and the View offers getCheckCodeResult, sendsms_success and setpic_yzm as its
 * callbacks.
 */
package com.fenvovia.ycxsx.ctr;

import android.app.Activity;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.BaseBean;

public interface UpdatePhoneNumActivityCtr {
    interface View extends BaseView {

        void getCheckCodeResult(boolean success);

        void sendsms_success();

        void setpic_yzm(BaseBean passWordEditBean);
    }

    abstract class Presenter extends BasePresenter<View> {


        public abstract void checkCode(String phone, String code);


        public abstract void getCode(final String phone, final String code, final Activity activity);

        public abstract void getpic_yzm(Activity activity);
    }
}
