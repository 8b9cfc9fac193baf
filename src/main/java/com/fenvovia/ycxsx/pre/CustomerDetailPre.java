/*
 * Loads a customer's profile and paged order list for the signed-in user and passes them to the
 * customer detail view. Each call first checks connectivity. It then builds a JSON body with the
 * stored user id, posts it through baseModel bound to the view's lifecycle, and hands only 200
 * responses to the view. The two order methods share one accumulating list, so pages from either
 * request land in the same results. The plain and "2" variants differ in sending the stored id as
 * promoterId or parentId and in which baseModel endpoint they call.
 */
package com.fenvovia.ycxsx.pre;

import com.alibaba.fastjson.JSONObject;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.base.App;
import com.fenvovia.ycxsx.bean.selectUserInfoBean;
import com.fenvovia.ycxsx.bean.selectUserOrderBean;
import com.fenvovia.ycxsx.ctr.CustomerDetailCtr;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.utils.NetWorkUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CustomerDetailPre extends CustomerDetailCtr.Presenter {
    /**
     * Holds the order rows gathered across pages and is shared by both order methods. Page 1
     * replaces its contents and later pages append to it. The view receives this same list object,
     * not a copy.
     */
    private List<selectUserOrderBean.DataBean.ResultBean> resultBeans = new ArrayList<>();

    @Override
    public void getselectUserInfo(int user_id) {
        // Offline calls stop here with a toast, so no request is sent and the view is not updated.
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())) {
            ToastUitl.showShort("网络异常~");
            return;
        }
        JSONObject object = new JSONObject();
        // The signed-in user's stored id is sent as promoterId; getselectUserInfo2 sends the same
        // value as parentId instead.
        object.put("promoterId",SPOperation.getUID(App.getAppContext()));
        object.put("userId",user_id);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        baseModel.selectUserInfo(body).compose(mView.bindToLifecycle())
                .subscribe(new DefaultObserver<selectUserInfoBean>() {
                    @Override
                    public void onSuccess(selectUserInfoBean response) {
                        // Only a code of exactly "200" reaches the view. Other codes, like the
                        // empty onFail, leave the view unchanged with no message.
                        if (response.getCode().equals("200")){
                            mView.setselectUserInfo(response);
                        }

                    }

                    @Override
                    public void onFail(ExceptionReason erroe) {

                    }
                });


    }

    @Override
    public void getselectUserOrder(int user_id,final int pageNum) {
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())) {
            ToastUitl.showShort("网络异常~");
            return;
        }
        JSONObject object = new JSONObject();
        object.put("promoterId",SPOperation.getUID(App.getAppContext()));
        object.put("userId",user_id);
        object.put("pageNum",pageNum);
        // Page size is fixed at 10 rows; callers choose only pageNum.
        object.put("pageSize",10);



        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        baseModel.selectUserOrder(body).compose(mView.bindToLifecycle())
                .subscribe(new DefaultObserver<selectUserOrderBean>() {
                    @Override
                    public void onSuccess(selectUserOrderBean response) {
                        if (response.getCode().equals("200")){
                            // pageNum 1 starts over with a fresh list. A pageNum of 0 or below
                            // matches neither branch, so the list stays as it was but is still
                            // reported below.
                            if (pageNum ==1){
                                resultBeans.clear();
                                resultBeans = new ArrayList<>();
                                resultBeans.addAll(response.getData().getResult());
                            }else if (pageNum>1){
                                resultBeans.addAll(response.getData().getResult());
                            }

                            // The empty check runs on the accumulated list, not on this page. For
                            // example, page 1 with 10 rows and then page 2 with 0 rows still
                            // leaves 10, so setselectUserOrder is called. setempey fires only when
                            // nothing has been collected at all, such as an empty first page.
                            if (resultBeans.size() == 0){
                                mView.setempey(response);
                            }else {
                                // The view gets this page's response together with the whole
                                // accumulated list.
                                mView.setselectUserOrder(response,resultBeans);
                            }

                        }

                    }

                    @Override
                    public void onFail(ExceptionReason erroe) {

                    }
                });


    }

    @Override
    public void getselectUserInfo2(int user_id) {
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())) {
            ToastUitl.showShort("网络异常~");
            return;
        }
        JSONObject object = new JSONObject();
        // This is the same request as getselectUserInfo but keyed parentId and sent to
        // selectUserInfo2. Its result goes to the same setselectUserInfo callback.
        object.put("parentId",SPOperation.getUID(App.getAppContext()));
        object.put("userId",user_id);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        baseModel.selectUserInfo2(body).compose(mView.bindToLifecycle())
                .subscribe(new DefaultObserver<selectUserInfoBean>() {
                    @Override
                    public void onSuccess(selectUserInfoBean response) {
                        if (response.getCode().equals("200")){
                            mView.setselectUserInfo(response);
                        }

                    }

                    @Override
                    public void onFail(ExceptionReason erroe) {

                    }
                });
    }

    @Override
    public void getselectUserOrder2(int user_id, final int pageNum) {
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())) {
            ToastUitl.showShort("网络异常~");
            return;
        }
        JSONObject object = new JSONObject();
        // Mirrors getselectUserOrder, using parentId and selectUserOrder2. Because resultBeans is
        // shared, mixing the two order methods across pages merges their rows into one list.
        object.put("parentId",SPOperation.getUID(App.getAppContext()));
        object.put("userId",user_id);
        object.put("pageNum",pageNum);
        object.put("pageSize",10);



        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        baseModel.selectUserOrder2(body).compose(mView.bindToLifecycle())
                .subscribe(new DefaultObserver<selectUserOrderBean>() {
                    @Override
                    public void onSuccess(selectUserOrderBean response) {
                        if (response.getCode().equals("200")){
                            if (pageNum ==1){
                                resultBeans.clear();
                                resultBeans = new ArrayList<>();
                                resultBeans.addAll(response.getData().getResult());
                            }else if (pageNum>1){
                                resultBeans.addAll(response.getData().getResult());
                            }

                            if (resultBeans.size() == 0){
                                mView.setempey(response);
                            }else {
                                mView.setselectUserOrder(response,resultBeans);
                            }

                        }

                    }

                    @Override
                    public void onFail(ExceptionReason erroe) {

                    }
                });
    }
}
