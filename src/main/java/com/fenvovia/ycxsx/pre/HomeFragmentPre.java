/*
 * Fetches navigation bar data and passes the whole response to the view when the code is "200" and
 * data is present. With no network it returns at once, and failures do nothing.
 */
package com.fenvovia.ycxsx.pre;

import com.fenvovia.ycxsx.base.App;
import com.fenvovia.ycxsx.bean.navigationBarBean;
import com.fenvovia.ycxsx.ctr.HomeFragmentCtr;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.NetWorkUtils;

public class HomeFragmentPre extends HomeFragmentCtr.Presenter {

    @Override
    public void getnavigationBar() {
        //先判断网络连接状态
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())) {
            return;
        }
        // No request body is built and no bindToLifecycle is applied, so this subscription is not
        // tied to the view's lifecycle.
        baseModel.navigationBar().subscribe(new DefaultObserver<navigationBarBean>() {
            @Override
            public void onSuccess(navigationBarBean response) {
                if (response.getCode().equals("200") && CommonUtils.isNotEmpty(response.getData())) {
                    mView.setNavigationBarBean(response);
                }
            }

            @Override
            public void onFail(ExceptionReason Reason) {
            }
        });
    }

}
