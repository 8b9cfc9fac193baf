/*
 * Loads the paged list of ordinary users promoted by the current user and gathers the pages in
 * resultBeans. selectAverageUserList toasts and stops when offline, and otherwise posts
 * promoterId, pageNum and a page size of 10, with type and sort only when positive. On code "200",
 * page 1 starts a fresh list and later pages extend it, so callers must load pages in order from
 * 1. Failures are ignored.
 */
package com.fenvovia.ycxsx.pre;

import com.alibaba.fastjson.JSONObject;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.base.App;
import com.fenvovia.ycxsx.bean.selectVipUserListBean;
import com.fenvovia.ycxsx.ctr.BindUser_fra2Ctr;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.utils.NetWorkUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class BindUser_fra2Pre extends BindUser_fra2Ctr.Presenter{
    /**
     * Reassigned to a new list on each page-1 load, so the view should use the list passed to
     * setselectAverageUserList, not a copy of this field.
     */
    public List<selectVipUserListBean.DataBean.ResultBean> resultBeans =new ArrayList<>();

    @Override
    public void selectAverageUserList(int pageNum,int type,int sort) {
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())) {
            ToastUitl.showShort("网络异常~");
            return;
        }

        /**
         * 推广的用户数据请求
         */
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("promoterId", SPOperation.getUID(App.getAppContext()));
        jsonObject.put("pageNum", pageNum);
        jsonObject.put("pageSize", 10);
        // Non-positive type or sort values are simply omitted from the request.
        if (type>0){
            jsonObject.put("type", type);
        }
        if (sort>0){
            jsonObject.put("sort", sort);
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());
        baseModel.selectAverageUserList(body)
                .compose(((BindUser_fra2Ctr.View) mView).bindToLifecycle())
                .subscribe(new DefaultObserver<selectVipUserListBean>() {
                    @Override
                    public void onSuccess(selectVipUserListBean response) {
                        if (response.getCode().equals("200")) {
                            // With a pageNum of 0 or a negative value, neither branch runs and the
                            // list keeps its rows.
                            if (pageNum==1){
                                resultBeans.clear();
                                resultBeans =new ArrayList<>();
                                resultBeans.addAll(response.getData().getResult());
                            }else if (pageNum>1){
                                resultBeans.addAll(response.getData().getResult());
                            }

                            // setempey is called only when no rows have been collected across all
                            // pages; a short or empty later page still passes the earlier rows to
                            // the view.
                            if (resultBeans.size()==0){
                                mView.setempey(response);
                            }else {
                                mView.setselectAverageUserList(response,resultBeans);
                            }
                        }
                    }
                    @Override
                    public void onFail(ExceptionReason erroe) {

                    }
                });

    }
}
