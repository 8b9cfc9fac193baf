/*
 * The presenter's getQRCodeImage takes no arguments, and the View receives a uuid and a QR code
 * URL as two separate strings.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;

public interface QRCodeActivityCtr {
    interface View extends BaseView{
        void setQRCodeImage(String uuid, String QRCodeUrl);
    }
    abstract class Presenter extends BasePresenter<View>{
        public abstract void getQRCodeImage();
    }
}
