/*
 * Presenter that loads a paged list of direct orders and a bonus result for the current user,
 * sending the stored uid as "parentId". getselectDirectOrder accumulates pages into the public
 * resultBeans list across calls, so page 1 must be requested first for the list to start fresh.
 * Both requests are bound to the view lifecycle, and both ignore failures and non-200 codes
 * without calling the view.
 */
package com.fenvovia.ycxsx.pre;

import com.alibaba.fastjson.JSONObject;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.base.App;
import com.fenvovia.ycxsx.bean.obtainBonusBean;
import com.fenvovia.ycxsx.bean.selectDirectOrderBean;
import com.fenvovia.ycxsx.ctr.UserPromoterOrderActivityCtr;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.utils.NetWorkUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class UserPromoterOrderActivityPre extends UserPromoterOrderActivityCtr.Presenter {
    /**
     * Accumulated rows shared across calls. Page 1 replaces the list with a new one, and later
     * pages append to it.
     */
    public List<selectDirectOrderBean.DataBean.ResultBean>  resultBeans = new ArrayList<>(  );
    @Override
    public void getselectDirectOrder(int pageNum) {
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())) {
            ToastUitl.showShort("网络异常~");
            return;
        }
        JSONObject jsonObject = new JSONObject();
          jsonObject.put("parentId",SPOperation.getUID(App.getAppContext())  );
          jsonObject.put("pageNum",pageNum  );
          jsonObject.put("pageSize",10  );
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toJSONString());
        baseModel.selectDirectOrder2(body)
                .compose(mView.bindToLifecycle())
                .subscribe(new DefaultObserver<selectDirectOrderBean>() {
                    @Override
                    public void onSuccess(selectDirectOrderBean response) {
                        if (response.getCode().equals("200")) {
                            // Page 1 clears the old list before replacing it, so a view still
                            // holding the old reference sees it emptied. A pageNum of 0 or below
                            // matches neither branch and leaves the list as it is.
                            if (pageNum==1){
                                resultBeans.clear();
                                resultBeans = new ArrayList<>(  );
                                resultBeans.addAll( response.getData().getResult() );
                            }else if (pageNum>1){
                                resultBeans.addAll( response.getData().getResult() );
                            }
                            // An empty accumulated list goes to setempey. Otherwise the view
                            // receives the response plus the whole accumulated list; for example,
                            // after pages 1 and 2 with 10 rows each, it receives 20 rows.
                            if( resultBeans.size() ==0){
                                mView.setempey(response);
                            }else {
                            mView.setselectDirectOrder(response,resultBeans);
                            }
                        }
                    }

                    @Override
                    public void onFail(ExceptionReason erroe) {

                    }
                });

    }

    @Override
    public void getobtainBonus() {
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())) {
            ToastUitl.showShort("网络异常~");
            return;
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("parentId",SPOperation.getUID(App.getAppContext())  );
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toJSONString());
        baseModel.obtainBonus2(body)
                .compose(mView.bindToLifecycle())
                .subscribe(new DefaultObserver<obtainBonusBean>() {
                    @Override
                    public void onSuccess(obtainBonusBean response) {
                        if (response.getCode().equals("200")) {
                            mView.setobtainBonus(response);
                        }
                    }

                    @Override
                    public void onFail(ExceptionReason erroe) {

                    }
                });

    }
}
