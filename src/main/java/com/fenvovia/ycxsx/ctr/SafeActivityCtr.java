/*
 * Contract with two no-argument checks, checkUnbindWx and checkUnbindPhone. Both View callbacks
 * take a checkUnbindWxBean, so the two results share one bean type.
 */
package com.fenvovia.ycxsx.ctr;

import com.fenvovia.ycxsx.base.BasePresenter;
import com.fenvovia.ycxsx.base.BaseView;
import com.fenvovia.ycxsx.bean.checkUnbindWxBean;

public interface SafeActivityCtr {
    interface View extends BaseView{
        void setcheckUnbindWx(checkUnbindWxBean isUnbindWx);

        void setcheckUnbindPhone(checkUnbindWxBean isUnbindPhone);
    }
    abstract class Presenter extends BasePresenter<View>{
        public abstract void checkUnbindWx();

        public abstract void checkUnbindPhone();
    }
}
