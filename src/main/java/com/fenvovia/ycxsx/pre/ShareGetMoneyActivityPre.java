/*
 * Loads data for a share-to-earn screen: the share page data, a share poster for a chosen
 * cash-back course, and a ranking list. Each call checks connectivity using the application
 * context and shows a network toast when offline. It passes the parsed response to the view only
 * when the code is "200" and the data is non-empty. Of the three, only the poster request reports
 * failures to the user.
 */
package com.fenvovia.ycxsx.pre;

import com.alibaba.fastjson.JSONObject;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.base.App;
import com.fenvovia.ycxsx.bean.rankingBean;
import com.fenvovia.ycxsx.bean.shareMakeMoneyBean;
import com.fenvovia.ycxsx.bean.sharePosterBean;
import com.fenvovia.ycxsx.ctr.ShareGetMoneyActivityCtr;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.NetWorkUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ShareGetMoneyActivityPre extends ShareGetMoneyActivityCtr.Presenter {

    @Override
    public void getshareMakeMoney() {
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())) {
            ToastUitl.showShort("网络异常~");
            return;
        }
        baseModel.shareMakeMoney()
                .compose(mView.bindToLifecycle())
                .subscribe(new DefaultObserver<shareMakeMoneyBean>() {
                    @Override
                    public void onSuccess(shareMakeMoneyBean response) {
                        // A non-200 code or empty data is dropped without any message, leaving the
                        // view unchanged.
                        if (response.getCode().equals("200")) {
                            if (CommonUtils.isNotEmpty(response.getData())) {
                                mView.setshareMakeMoney(response);
                            }
                        }
                    }

                    @Override
                    public void onFail(ExceptionReason erroe) {

                    }


                });
    }


    @Override
    public void getsharePoster(shareMakeMoneyBean.DataBean.CashBackCoursesListBean cashBackCoursesListBean) {
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())) {
            ToastUitl.showShort("网络异常~");
            return;
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userId", SPOperation.getUID(App.getAppContext()));
        // The poster request carries the current user id and the id of the selected cash-back
        // course.
        jsonObject.put("cashBackId", cashBackCoursesListBean.getId());
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        baseModel.sharePoster(body)
                .compose(mView.bindToLifecycle())
                .subscribe(new DefaultObserver<sharePosterBean>() {
                    @Override
                    public void onSuccess(sharePosterBean response) {
                        // A non-200 code, empty data and a request failure all end in the same
                        // share-failed toast.
                        if (response.getCode().equals("200")) {
                            if (CommonUtils.isNotEmpty(response.getData())) {
                                mView.setsharePoster(response);
                            } else {
                                ToastUitl.showShort("分享失败");
                            }
                        } else {
                            ToastUitl.showShort("分享失败");
                        }
                    }

                    @Override
                    public void onFail(ExceptionReason erroe) {
                        ToastUitl.showShort("分享失败");
                    }


                });
    }


    @Override
    public void getranking() {
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())) {
            ToastUitl.showShort("网络异常~");
            return;
        }
        // The ranking request and its filtering match the list screen's presenter; the view
        // receives the whole response.
        baseModel.ranking()
                .compose(mView.bindToLifecycle())
                .subscribe(new DefaultObserver<rankingBean>() {
                    @Override
                    public void onSuccess(rankingBean response) {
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
