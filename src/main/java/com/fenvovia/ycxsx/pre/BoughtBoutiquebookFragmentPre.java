/*
 * Loads the user's paged order list for one business type and keeps the pages in beanList.
 * getmyOrderList sends the paging, bizType, sortType and orderType (as filterType) values, plus
 * the userId, with -1 sent as an empty string. A "200" response with data clears the list on page
 * 1, appends otherwise, sets the empty state from the total size and passes the response and the
 * list to setData. Any other response shows the empty state, and a failure calls showErrorTip with
 * an empty message.
 */
package com.fenvovia.ycxsx.pre;

import com.alibaba.fastjson.JSONObject;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.bean.myOrderListBean;
import com.fenvovia.ycxsx.ctr.BoughtBoutiquebookFragmentCtr;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class BoughtBoutiquebookFragmentPre extends BoughtBoutiquebookFragmentCtr.Presenter {


    /**
     * Orders gathered across pages; the same list is passed to the view on each success.
     */
    public List<myOrderListBean.DataBean.ResultBean> beanList = new ArrayList<>();


    @Override
    public void getmyOrderList(int pageNumber, int pageSize, int bizType, int sortType, int orderType) {

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("pageNum", pageNumber);
        jsonObject.put("pageSize", pageSize);
        jsonObject.put("bizType", bizType);
        jsonObject.put("sortType", sortType);
        jsonObject.put("filterType", orderType);
        if (SPOperation.getUID(mContext) == -1) {
            jsonObject.put("userId", "");
        } else {
            jsonObject.put("userId", SPOperation.getUID(mContext));
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toJSONString());

        baseModel.myOrderList(body)
                .subscribe(new DefaultObserver<myOrderListBean>() {

                    @Override
                    public void onFail(ExceptionReason erroe) {
                        mView.showErrorTip("");
                    }

                    @Override
                    public void onSuccess(myOrderListBean response) {

                        if (response.getCode().equals("200") && CommonUtils.isNotEmpty(response.getData())) {
                            if (CommonUtils.isNotEmpty(response.getData())) {
                                // Only pageNumber 1 resets the list; any other value, including 0,
                                // appends to it.
                                if (pageNumber == 1) {
                                    beanList.clear();
                                }
                                beanList.addAll(response.getData().getResult());
                            }
                            //设置数据
                            if (beanList.size() > 0) {
                                mView.setEmpty(false);
                            } else {
                                mView.setEmpty(true);
                            }
                            mView.setData(response, beanList);
                        } else {
                            mView.setEmpty(true);
                        }
                    }
                });

    }

}
