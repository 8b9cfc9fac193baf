/*
 * Loads one page of the stored user's account cash log and hands the running list to the view. The
 * network check comes first, then a JSON body with userId, pageNum and pageSize is posted through
 * baseModel. The call is tied to the view's lifecycle. On success, worklist is replaced for page 1
 * or extended for later pages, then the view gets an empty flag followed by the response and the
 * list.
 */
package com.fenvovia.ycxsx.pre;

import com.alibaba.fastjson.JSONObject;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.base.App;
import com.fenvovia.ycxsx.bean.myAccountCashLogListBean;
import com.fenvovia.ycxsx.ctr.WithdrawalRecordDetailCtr;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.NetWorkUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Function:  提现明细
 */
public class WithdrawalRecordDetailPre extends WithdrawalRecordDetailCtr.Presenter {

    /**
     * Holds every page loaded so far and is passed by reference to setData, so the view sees the
     * same list object on each load.
     */
    public List<myAccountCashLogListBean.DataBean.ResultBean> worklist = new ArrayList<>();
    /**
     * Callers drive paging: pageNum 1 starts over and any other value appends to what is already
     * held.
     */
    @Override
    public void getmyAccountCashLogList(final int pageNum, final int pageSize) {
        //判断网络
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())) {
            ToastUitl.showShort("网络异常~");
            // When offline only a toast is shown; no request is sent and the view gets no empty or
            // data callback.
            return;

        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userId", SPOperation.getUID(App.getAppContext()));
        jsonObject.put("pageNum", pageNum);
        jsonObject.put("pageSize", pageSize);
        RequestBody requestBody = RequestBody
                .create(MediaType.parse("application/json; charset=utf-8"),
                        jsonObject.toString());
        // bindToLifecycle ties the subscription to the view, so results are not delivered once it
        // is finished.
        baseModel.myAccountCashLogList(requestBody).compose(mView.bindToLifecycle()).subscribe(new DefaultObserver<myAccountCashLogListBean>() {

            @Override
            public void onSuccess(myAccountCashLogListBean response) {

                // A non-"200" code or missing data marks the view empty but leaves worklist as it
                // was.
                if (response.getCode().equals("200") && CommonUtils.isNotEmpty(response.getData())) {
                    if (CommonUtils.isNotEmpty(response.getData())) {
                        // For example, page 1 with 10 results leaves 10 entries, and page 2 with
                        // 10 more leaves 20.
                        if (pageNum == 1) {
                            worklist.clear();
                        }
                        worklist.addAll(response.getData().getResult());
                    }
                    // The empty flag depends on the accumulated list, so a later empty page still
                    // shows earlier rows.
                    if (worklist.size() > 0) {
                        mView.setEmpty(false);
                    } else {
                        mView.setEmpty(true);
                    }
                    mView.setData(response,worklist);
                } else {
                    mView.setEmpty(true);
                }

            }

            // Failures change nothing, neither the list nor the view state.
            @Override
            public void onFail(ExceptionReason erroe) {

            }
        });



    }
}
