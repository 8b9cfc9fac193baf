/*
 * Presenter that loads order pages for the fragment's view and keeps them in beanList. Each
 * request sends paging, type and sort values plus the user id, with a stored UID of -1 sent as an
 * empty string.
 */
package com.fenvovia.ycxsx.pre;

import com.alibaba.fastjson.JSONObject;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.bean.myOrderListBean;
import com.fenvovia.ycxsx.ctr.BoughtTrainingCampFragmentCtr;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class BoughtTrainingCampFragmentPre extends BoughtTrainingCampFragmentCtr.Presenter {
    public List<myOrderListBean.DataBean.ResultBean> beanList = new ArrayList<>();
    /**
     * Page 1 replaces beanList and later pages append, so the view always receives every item
     * loaded so far; a failed request leaves the view unchanged.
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
                        // The empty flag follows the accumulated list, so an empty later page
                        // after earlier items still reports non-empty.
                        if(beanList.size() > 0){
                            mView.setEmpty(false);
                        }else {
                            mView.setEmpty(true);
                        }
                        mView.setData(response, beanList);
                    }else{
                        // A reply without data or with a code other than "200" marks the view
                        // empty but leaves beanList as it was.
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
}
