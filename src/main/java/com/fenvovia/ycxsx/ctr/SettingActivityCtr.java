/*
 * Contract for a settings screen. The presenter has getVersion, downloadApk(url), cancelDown, zxzh
 * and check_havezxzh. The View gets version data for a dialog, a show flag, an int progress value
 * and the results of the two zxzh calls.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.VersionBean;

public interface SettingActivityCtr {
    interface View extends BaseView{
        void showDialog(VersionBean.DataBean data);
        void updateDialogUI(boolean show);
        void updateProgress(int current);
        void zxzh_result(boolean result);
        /**
         * This takes a boxed Boolean, unlike zxzh_result's primitive boolean, so null can reach
         * it.
         */
        void check_havezxzh_result(Boolean num);

    }
    abstract class Presenter extends BasePresenter<View>{
        public abstract void getVersion();
        public abstract void downloadApk(String url);
        public abstract void cancelDown();
        public abstract void zxzh(String name, String phone);
        public abstract void check_havezxzh(String name,String phone);

    }
}
