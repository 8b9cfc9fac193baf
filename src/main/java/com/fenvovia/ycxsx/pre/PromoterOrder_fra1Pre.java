/*
 * Loads the promoter's direct orders ten at a time and keeps the pages seen so far in resultBeans.
 * getselectDirectOrder posts promoterId, pageNum and pageSize to baseModel.selectDirectOrder. On a
 * "200" reply, page 1 replaces the list and later pages append to it. The view then gets either an
 * empty signal or the reply plus the whole list.
 */
package com.fenvovia.ycxsx.pre;

import com.alibaba.fastjson.JSONObject;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.base.App;
import com.fenvovia.ycxsx.bean.selectDirectOrderBean;
import com.fenvovia.ycxsx.ctr.PromoterOrder_fra1Ctr;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.utils.NetWorkUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PromoterOrder_fra1Pre extends PromoterOrder_fra1Ctr.Presenter {
    /**
     * Rows gathered across pages; the field is replaced by a new list on each page-1 reply.
     */
    public List<selectDirectOrderBean.DataBean.ResultBean> resultBeans = new ArrayList<>();

    @Override
    public void getselectDirectOrder(int pageNum) {
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())) {
            ToastUitl.showShort("网络异常~");
            return;
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("promoterId", SPOperation.getUID(App.getAppContext()));
        jsonObject.put("pageNum", pageNum);
        jsonObject.put("pageSize", 10);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        baseModel.selectDirectOrder(body).compose(mView.bindToLifecycle()).subscribe(new DefaultObserver<selectDirectOrderBean>() {
            @Override
            public void onSuccess(selectDirectOrderBean response) {
                if (response.getCode().equals("200")) {
                    // Page 1 clears the old list in place before swapping in a fresh one, so any
                    // holder of the old reference sees it emptied. A pageNum of 0 or less adds
                    // nothing but still reaches the size check.
                    if (pageNum == 1) {
                        resultBeans.clear();
                        resultBeans = new ArrayList<>();
                        resultBeans.addAll(response.getData().getResult());
                    } else if (pageNum > 1) {
                        resultBeans.addAll(response.getData().getResult());
                    }
                    // The size check is on the combined list. For example, 10 rows already loaded
                    // plus an empty page 2 still calls setselectDirectOrder with 10 rows.
                    if (resultBeans.size() == 0) {
                        mView.setempey(response);
                    } else {
                        mView.setselectDirectOrder(response, resultBeans);
                    }
                }
            }

            // Failures, like non-"200" codes, change nothing and show no toast.
            @Override
            public void onFail(ExceptionReason erroe) {

            }
        });
    }
}
