/*
 * The presenter loads a QR code with no arguments and offline detail by an int id. The View takes
 * the QR code as a plain String and the detail as an OfflineDetailBean.DataBean.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.OfflineDetailBean;

public interface SafePaymentCtr {
    interface View extends BaseView{
        void setQRCode(String data);

        void setOfflineDetail(OfflineDetailBean.DataBean bean);
    }
    abstract class Presenter extends BasePresenter<View>{
        public abstract void getQRCode();

        public abstract void getOfflineDetail(int offlineId);
    }
}
