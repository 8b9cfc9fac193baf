/*
 * Requests navigation bar data and passes it to the view only when the reply has code "200" and
 * non-empty data. Offline calls and failures produce no feedback at all.
 */
package com.fenvovia.ycxsx.pre;

import com.fenvovia.ycxsx.base.App;
import com.fenvovia.ycxsx.bean.navigationBarBean;
import com.fenvovia.ycxsx.ctr.NewBoughtFragmentCtr;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.NetWorkUtils;

public class NewBoughtFragmentPre extends NewBoughtFragmentCtr.Presenter{


    @Override
    public void getnavigationBar() {

        // Unlike the other presenters shown, it returns silently when offline, with no toast.
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())) {
            return;
        }

        // navigationBar2 takes no request body, so no user id or other parameter is sent from
        // here.
        baseModel.navigationBar2()
                .compose(mView.<navigationBarBean>bindToLifecycle())
                .subscribe(new DefaultObserver<navigationBarBean>() {

                    @Override
                    public void onSuccess(navigationBarBean response) {
                        if (response.getCode().equals("200")) {
                            // A "200" reply with empty data is ignored, so the view keeps its
                            // previous navigation bar.
                            if (CommonUtils.isNotEmpty(response.getData())) {

                                mView.setNavigationBarBean(response);

                            }
                        }
                    }

                    // Failures are dropped without any view update or message.
                    @Override
                    public void onFail(DefaultObserver.ExceptionReason erroe) {

                    }
                });


    }

}
