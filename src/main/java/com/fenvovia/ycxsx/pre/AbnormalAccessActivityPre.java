/*
 * Presenter that loads paged lists of abnormal bind records for the logged-in user and hands the
 * accumulated list to the view. Both methods check the network, then build a JSON body with the
 * user id from SPOperation, the page number and a page size of 10. They post it through baseModel
 * and tie the call to the view's lifecycle. They differ only in the model call and the id key:
 * promoterId in one, parentId in the other. On code "200", page 1 replaces the list and later
 * pages append to it. Both methods share one list, so calling them alternately mixes results
 * unless page 1 is requested.
 */
package com.fenvovia.ycxsx.pre;

import com.alibaba.fastjson.JSONObject;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.base.App;
import com.fenvovia.ycxsx.bean.bindExceptionListBean;
import com.fenvovia.ycxsx.ctr.AbnormalAccessActivityCtr;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.utils.NetWorkUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AbnormalAccessActivityPre extends AbnormalAccessActivityCtr.Presenter {
    /**
     * Accumulates the results across pages, and the view receives this same reference.
     */
    public List<bindExceptionListBean.DataBean.ResultBean> resultBeans = new ArrayList<>();

    @Override
    public void getbindExceptionList(int pageNum) {
        // When offline, only a toast appears: no request is sent and the view gets no callback.
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())) {
            ToastUitl.showShort("网络异常~");
            return;
        }
        JSONObject jsonObject = new JSONObject();
        int uid = SPOperation.getUID(App.getAppContext());
        jsonObject.put("promoterId", uid);
        jsonObject.put("pageNum", pageNum);
        jsonObject.put("pageSize", 10);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        // Binding to the view's lifecycle keeps results from reaching a view that has gone away.
        baseModel.bindExceptionList(requestBody)
                .compose(mView.bindToLifecycle())
                .subscribe(new DefaultObserver<bindExceptionListBean>() {
                    @Override
                    public void onSuccess(bindExceptionListBean bindateWeChatNoBean) {
                        // Responses with any other code leave the list and the view unchanged.
                        if (bindateWeChatNoBean.getCode().equals("200")) {
                            // Example: page 1 with 10 items, then page 2 with 4, yields 14 items.
                            // A pageNum of 0 or below adds nothing but still reports the current
                            // list.
                            if (pageNum == 1) {
                                resultBeans.clear();
                                resultBeans = new ArrayList<>();
                                resultBeans.addAll(bindateWeChatNoBean.getData().getResult());
                            } else if (pageNum > 1) {
                                resultBeans.addAll(bindateWeChatNoBean.getData().getResult());
                            }
                            // The empty state shows only when the list holds nothing. A later page
                            // that returns no items re-sends the existing list instead.
                            if (resultBeans.size() == 0) {
                                mView.setempty(bindateWeChatNoBean);
                            } else {
                                mView.setbindExceptionList(bindateWeChatNoBean, resultBeans);
                            }
                        }
                    }

                    @Override
                    public void onFail(DefaultObserver.ExceptionReason erroe) {

                    }
                });
    }

    @Override
    public void getbindExceptionList2(int pageNum) {
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())) {
            ToastUitl.showShort("网络异常~");
            return;
        }
        JSONObject jsonObject = new JSONObject();
        int uid = SPOperation.getUID(App.getAppContext());
        // The same request as above, but the user id is sent as parentId and posted through
        // bindExceptionList2.
        jsonObject.put("parentId", uid);
        jsonObject.put("pageNum", pageNum);

        jsonObject.put("pageSize", 10);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        baseModel.bindExceptionList2(requestBody)
                .compose(mView.bindToLifecycle())
                .subscribe(new DefaultObserver<bindExceptionListBean>() {
                    @Override
                    public void onSuccess(bindExceptionListBean bindateWeChatNoBean) {
                        if (bindateWeChatNoBean.getCode().equals("200")) {
                            // Page handling matches getbindExceptionList and writes to the same
                            // shared list.
                            if (pageNum == 1) {
                                resultBeans.clear();
                                resultBeans = new ArrayList<>();
                                resultBeans.addAll(bindateWeChatNoBean.getData().getResult());
                            } else if (pageNum > 1) {
                                resultBeans.addAll(bindateWeChatNoBean.getData().getResult());
                            }
                            if (resultBeans.size() == 0) {
                                mView.setempty(bindateWeChatNoBean);
                            } else {
                                mView.setbindExceptionList(bindateWeChatNoBean, resultBeans);
                            }
                        }
                    }

                    @Override
                    public void onFail(DefaultObserver.ExceptionReason erroe) {

                    }
                });
    }
}
