/*
 * Fetches the ranking list and passes the whole response to the view when the code is "200" and
 * the data is non-empty; when offline, it only shows a network toast.
 */
package com.fenvovia.ycxsx.pre;

import com.fenvovia.ycxsx.base.App;
import com.fenvovia.ycxsx.bean.rankingBean;
import com.fenvovia.ycxsx.ctr.ShareGetMoneyListActivityCtr;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.NetWorkUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;

public class ShareGetMoneyListActivityPre extends ShareGetMoneyListActivityCtr.Presenter {


    @Override
    public void getranking() {
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())) {
            ToastUitl.showShort("网络异常~");
            return;
        }
        baseModel.ranking()
                .compose(mView.bindToLifecycle())
                .subscribe(new DefaultObserver<rankingBean>() {
                    @Override
                    public void onSuccess(rankingBean response) {
                        // Other codes, empty data and request failures are ignored, so the view
                        // keeps whatever it showed before.
                        if (response.getCode().equals("200")) {
                            if (CommonUtils.isNotEmpty(response.getData())) {
                                mView.setranking(response);
                            }
                        }
                    }

                    @Override
                    public void onFail(ExceptionReason erroe) {

                    }


                });
    }
}
