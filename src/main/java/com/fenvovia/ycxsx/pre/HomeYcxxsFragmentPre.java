/*
 * Presenter for the Ycxxs home screen, following the same request pattern as the growth-book
 * presenter. Each method sends product id, type, device type 1 and user id as JSON, and passes the
 * response to mView only when it is non-null, has code "200" and carries data. It holds no state,
 * and every failure is ignored without feedback.
 */
package com.fenvovia.ycxsx.pre;

import com.alibaba.fastjson.JSONObject;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.bean.collegeCenterBean;
import com.fenvovia.ycxsx.bean.productLastBean;
import com.fenvovia.ycxsx.bean.productTopBean;
import com.fenvovia.ycxsx.ctr.HomeYcxxsFragmentCtr;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.utils.CommonUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class HomeYcxxsFragmentPre extends HomeYcxxsFragmentCtr.Presenter {
    @Override
    public void getproductTop(int ProductId,int type) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("productId",ProductId);
        jsonObject.put("type",type);
        jsonObject.put("deviceType",1);
        // A stored UID of -1 means there is no user, and it is sent as an empty userId rather than
        // as -1.
        if (SPOperation.getUID(mContext) == -1 ) {
            jsonObject.put("userId","");
        } else {
            jsonObject.put("userId", SPOperation.getUID(mContext));
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonObject.toJSONString());
        // Any response that is null, not "200" or without data is dropped, leaving the view as it
        // was.
        baseModel.productTop(body).subscribe(new DefaultObserver<productTopBean>() {
            @Override
            public void onSuccess(productTopBean productTopBean) {
                if (CommonUtils.isNotEmpty(productTopBean)){
                    if (productTopBean.getCode().equals("200")){
                        if (CommonUtils.isNotEmpty(productTopBean.getData())){
                            mView.setproductTop(productTopBean);
                        }
                    }
                }
            }

            @Override
            public void onFail(ExceptionReason erroe) {

            }
        });
    }

    @Override
    public void getcollegeCenter(int ProductId, int type) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("productId",ProductId);
        jsonObject.put("type",type);
        jsonObject.put("deviceType",1);
        if (SPOperation.getUID(mContext) == -1 ) {
            jsonObject.put("userId","");
        } else {
            jsonObject.put("userId", SPOperation.getUID(mContext));
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonObject.toJSONString());
        // The college-center response is delivered through the view's setmemberCenter, with the
        // same three checks as the other requests.
        baseModel.collegeCenter(body).subscribe(new DefaultObserver<collegeCenterBean>() {
            @Override
            public void onSuccess(collegeCenterBean collegeCenterBean) {
                if (CommonUtils.isNotEmpty(collegeCenterBean)){
                    if (collegeCenterBean.getCode().equals("200")){
                        if (CommonUtils.isNotEmpty(collegeCenterBean.getData())){
                            mView.setmemberCenter(collegeCenterBean);
                        }
                    }
                }
            }

            @Override
            public void onFail(ExceptionReason erroe) {

            }
        });
    }

    @Override
    public void getproductLast(int ProductId, int type) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("productId",ProductId);
        jsonObject.put("type",type);
        // Always the first page, here 25 items, so no paging happens in this presenter.
        jsonObject.put("pageNum",1);
        jsonObject.put("pageSize",25);
        jsonObject.put("deviceType",1);
        if (SPOperation.getUID(mContext) == -1 ) {
            jsonObject.put("userId","");
        } else {
            jsonObject.put("userId", SPOperation.getUID(mContext));
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonObject.toJSONString());
        baseModel.productLast(body).subscribe(new DefaultObserver<productLastBean>() {
            @Override
            public void onSuccess(productLastBean productLastBean) {
                if (CommonUtils.isNotEmpty(productLastBean)){
                    if (productLastBean.getCode().equals("200")){
                        // Emptiness is checked on the result list, so data carrying an empty list
                        // is not shown.
                        if (CommonUtils.isNotEmpty(productLastBean.getData().getResult())){
                            mView.setproductLast(productLastBean);

                        }

                    }
                }
            }

            // A failed request is ignored, with no toast and no change to the view.
            @Override
            public void onFail(ExceptionReason erroe) {

            }
        });
    }
}
