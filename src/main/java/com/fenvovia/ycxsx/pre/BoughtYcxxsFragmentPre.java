/*
 * Presenter serving three view calls: top product data, a fixed first page of further product
 * data, and paged orders kept in beanList. Each builds a JSON body with the user id, sending a
 * stored UID of -1 as an empty string, and forwards only replies that are non-empty, coded "200"
 * and carry data; failed requests change nothing.
 */
package com.fenvovia.ycxsx.pre;

import com.alibaba.fastjson.JSONObject;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.bean.myOrderListBean;
import com.fenvovia.ycxsx.bean.productLastBean;
import com.fenvovia.ycxsx.bean.productTopBean;
import com.fenvovia.ycxsx.ctr.BoughtYcxxsFragmentCtr;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class BoughtYcxxsFragmentPre extends BoughtYcxxsFragmentCtr.Presenter {
    public List<myOrderListBean.DataBean.ResultBean> beanList = new ArrayList<>();
    /**
     * Sends deviceType fixed at 1 with the product id and type; mView.setproductTop is called only
     * after all three response checks pass.
     */
    @Override
    public void getproductTop(int ProductId, int type) {
        JSONObject object = new JSONObject();
        object.put("productId", ProductId);
        object.put("type",type);
        object.put("deviceType",1);
        if (SPOperation.getUID(mContext)==-1) {
            object.put("userId","");
        }else {
            object.put("userId", SPOperation.getUID(mContext));
        }
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),object.toJSONString());
        baseModel.productTop(body).subscribe(new DefaultObserver<productTopBean>() {
            @Override
            public void onSuccess(final productTopBean response) {
                if(CommonUtils.isNotEmpty(response)){
                    if(response.getCode().equals("200")){
                        if(CommonUtils.isNotEmpty(response.getData())){
                            mView.setproductTop(response);
                        }
                    }
                }


            }

            @Override
            public void onFail(final ExceptionReason erroe) {

            }
        });
    }

    /**
     * With pageNum 1 the list is rebuilt, otherwise appended, e.g. page 2 of 10 items after page 1
     * of 10 gives the view 20 items.
     */
    @Override
    public void getmyOrderList(int pageNum, int pageSize,int bizType,int sortType, int filterType) {
        JSONObject object = new JSONObject();
        object.put("pageNum", pageNum);
        object.put("pageSize",pageSize);
        object.put("bizType",bizType);
        object.put("sortType",sortType);
        object.put("filterType",filterType);
        if (SPOperation.getUID(mContext)==-1) {
            object.put("userId","");
        }else {
            object.put("userId", SPOperation.getUID(mContext));
        }
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),object.toJSONString());
        baseModel.myOrderList(body).subscribe(new DefaultObserver<myOrderListBean>() {
            @Override
            public void onSuccess(final myOrderListBean response) {
                if (response.getCode().equals("200")) {
                    if(CommonUtils.isNotEmpty(response.getData())){
                        if(CommonUtils.isNotEmpty(response.getData())){
                            if(pageNum==1){
                                beanList.clear();
                            }
                            beanList.addAll(response.getData().getResult());
                        }
                        // The empty flag reflects the accumulated list, not just this page, so an
                        // empty later page does not hide earlier items.
                        if(beanList.size() > 0){
                            mView.setEmpty(false);
                        }else {
                            mView.setEmpty(true);
                        }
                        mView.setData(response, beanList);
                    }else{
                        // Missing data or a non-200 code marks the view empty while beanList keeps
                        // its earlier pages.
                        mView.setEmpty(true);
                    }

                }else {
                    mView.setEmpty(true);
                }

            }

            @Override
            public void onFail(final ExceptionReason erroe) {

            }
        });
    }

    /**
     * Always requests page 1 with a page size of 25 and deviceType 1, so at most one page is asked
     * for and nothing is accumulated between calls.
     */
    @Override
    public void getproductLast(int ProductId, int type) {
        JSONObject object = new JSONObject();
        object.put("productId", ProductId);
        object.put("type",type);
        object.put("pageNum",1);
        object.put("pageSize",25);
        object.put("deviceType",1);
        if (SPOperation.getUID(mContext)==-1) {
            object.put("userId","");
        }else {
            object.put("userId", SPOperation.getUID(mContext));
        }
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),object.toJSONString());
        baseModel.productLast(body).subscribe(new DefaultObserver<productLastBean>() {
            @Override
            public void onSuccess(final productLastBean response) {
                // A null response, a code other than "200" or missing data means setproductLast is
                // not called.
                if(CommonUtils.isNotEmpty(response)){
                    if(response.getCode().equals("200")){
                        if(CommonUtils.isNotEmpty(response.getData())){
                            mView.setproductLast(response);
                        }
                    }
                }

            }

            @Override
            public void onFail(final ExceptionReason erroe) {

            }
        });
    }
}
