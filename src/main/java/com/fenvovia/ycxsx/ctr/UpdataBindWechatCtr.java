/*
 * Contract for code checks and unbindWX: the Presenter can request getpic_yzm, send a code, check
 * a phone and code, and call unbindWX, while the View gets a check result, a send success and a
 * BaseBean.
 */
package com.fenvovia.ycxsx.ctr;

import android.app.Activity;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.BaseBean;

public interface UpdataBindWechatCtr {
    interface View extends BaseView {

        void getCheckCodeResult(boolean success);

        void sendsms_success();

        void setpic_yzm(BaseBean passWordEditBean);
    }

    abstract class Presenter extends BasePresenter<View> {


        public abstract void checkCode(String phone, String code);


        public abstract void getCode(final String phone, final String code, final Activity activity);

        public abstract void getpic_yzm(Activity activity);


        public abstract void unbindWX(String code);
    }

}
