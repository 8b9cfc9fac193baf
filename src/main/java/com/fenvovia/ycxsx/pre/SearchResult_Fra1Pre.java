/*
 * Fetches hot-search suggestions and search results for the current user and hands them to the
 * view. searchHot posts the user id and passes any successful reply straight to setData; failures
 * are dropped. search posts the user id, query text and search type. It shows results only on a
 * "200" reply with non-empty data and switches the view to its empty state otherwise, including on
 * failure.
 */
package com.fenvovia.ycxsx.pre;

import com.alibaba.fastjson.JSONObject;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.bean.hotSearchdBean;
import com.fenvovia.ycxsx.bean.searchSeriesBean;
import com.fenvovia.ycxsx.ctr.SearchResult_Fra1Ctr;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.utils.CommonUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SearchResult_Fra1Pre extends SearchResult_Fra1Ctr.Presenter {
    @Override
    public void searchHot() {

        JSONObject jsonObject = new JSONObject();
        // Uses fastjson's JSONObject, whose put does not throw checked exceptions, so no try block
        // is needed.
        jsonObject.put("userId", SPOperation.getUID(mContext));

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toJSONString());

        baseModel.hotSearch(requestBody)
                .compose(mView.bindToLifecycle())
                .subscribe(new DefaultObserver<hotSearchdBean>() {

                    @Override
                    public void onSuccess(hotSearchdBean response) {
                        // The reply's code is not checked, so the view receives any response that
                        // arrives successfully.
                        mView.setData(response);
                    }

                    @Override
                    public void onFail(ExceptionReason erroe) {

                    }
                });

    }


    @Override
    public void search(String str, int searchType) {

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userId", SPOperation.getUID(mContext));
        jsonObject.put("content", str);
        jsonObject.put("searchType", searchType);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toJSONString());

        baseModel.searchSeries2(requestBody)
                .compose(mView.bindToLifecycle())
                .subscribe(new DefaultObserver<searchSeriesBean>() {
                    @Override
                    public void onFail(ExceptionReason erroe) {
                        // A failed request shows the same empty state as a search with no results.
                        mView.setEmpty(true);
                    }

                    @Override
                    public void onSuccess(searchSeriesBean response) {


                        // Example: code "200" with an empty data list still ends in
                        // setEmpty(true).
                        if (response.getCode().equals("200") && CommonUtils.isNotEmpty(response.getData())) {

                            mView.setEmpty(false);
                            // setEmpty(false) runs first so the result area is visible when the
                            // data arrives.
                            mView.setResultBean(response);

                        } else {
                            mView.setEmpty(true);
                        }

                    }


                });
    }


}
