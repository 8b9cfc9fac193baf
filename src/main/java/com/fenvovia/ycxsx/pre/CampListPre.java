/*
 * Fetches camp entries one page at a time and keeps a running list across pages. Each successful
 * response passes both the raw response and the accumulated list to the view.
 */
package com.fenvovia.ycxsx.pre;

import com.alibaba.fastjson.JSONObject;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.base.App;
import com.fenvovia.ycxsx.bean.campListBean;
import com.fenvovia.ycxsx.ctr.CampListCtr;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.NetWorkUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CampListPre extends CampListCtr.Presenter{
    /**
     * This is shared state across calls. Page 1 clears it and later pages append to it: page 1
     * with 10 items gives 10, page 2 with 10 more gives 20, and requesting page 1 again resets it
     * to that page's items.
     */
    public List<campListBean.DataBean.ResultBean> camp_list = new ArrayList<>();

    @Override
    public void getData(final int pageNum, int pageSize, int portalId) {
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())) {
            ToastUitl.showShort("网络异常~");
            return;
        }
        // This is fastjson's JSONObject, so put throws no checked exception. The uid is sent
        // as-is, including -1, unlike the empty-string substitution in BuyTicketsPre.
        JSONObject object = new JSONObject();
        object.put("userId", SPOperation.getUID(App.getAppContext()));
        object.put("pageNum", pageNum);
        object.put("pageSize", pageSize);
        object.put("portalId",portalId);
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                object.toString());
        baseModel.campList(body)
                .compose(mView.<campListBean>bindToLifecycle())
                .subscribe(new DefaultObserver<campListBean>() {
                    @Override
                    public void onFail(DefaultObserver.ExceptionReason erroe) {

                    }

                    @Override
                    public void onSuccess(campListBean response) {
                        // The view is updated only for code "200" with non-empty data. Other codes
                        // and transport failures produce no toast and no view callback.
                        if (response.getCode().equals("200") && CommonUtils.isNotEmpty(response.getData())) {

                            if (CommonUtils.isNotEmpty(response.getData())){
                                if (pageNum==1){
                                    camp_list.clear();
                                }
                                camp_list.addAll(response.getData().getResult());
                            }
                            mView.setcampListBean(response, camp_list);
                        }
                    }
                });
    }
}
