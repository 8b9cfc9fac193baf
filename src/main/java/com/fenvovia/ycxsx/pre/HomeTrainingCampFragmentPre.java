/*
 * Loads the training-camp list page by page and keeps every loaded page in beanList, which the
 * view receives whole together with the latest response. Page 1 replaces the list and later pages
 * append to it, while the view's empty state follows the accumulated size.
 */
package com.fenvovia.ycxsx.pre;

import com.alibaba.fastjson.JSONObject;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.bean.xcxCampListBean;
import com.fenvovia.ycxsx.ctr.HomeTrainingCampFragmentCtr;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class HomeTrainingCampFragmentPre extends HomeTrainingCampFragmentCtr.Presenter {
    /**
     * Every camp row loaded so far, across all pages requested since the last page-1 load.
     */
    public List<xcxCampListBean.DataBean.ResultBean> beanList=new ArrayList<>();
    @Override
    public void getallCamp(int pageNum, int pageSize){
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("pageNum",pageNum);
        jsonObject.put("pageSize",pageSize);
        if (SPOperation.getUID(mContext) == -1 ) {
            jsonObject.put("userId","");
        } else {
            jsonObject.put("userId", SPOperation.getUID(mContext));
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonObject.toJSONString());
        baseModel.xcxCampList(body).subscribe(new DefaultObserver<xcxCampListBean>() {
            @Override
            public void onSuccess(xcxCampListBean xcxCampListBean) {
                // A non-200 code or missing data marks the view empty but leaves beanList as it
                // was.
                if (xcxCampListBean.getCode().equals("200") && CommonUtils.isNotEmpty(xcxCampListBean.getData())){

                        if(CommonUtils.isNotEmpty(xcxCampListBean.getData())){
                            // Page 1 starts over, so a refresh does not duplicate earlier rows.
                            if (pageNum == 1){
                                beanList.clear();
                            }
                            beanList.addAll(xcxCampListBean.getData().getResult());
                        }

                        // The empty state follows the whole accumulated list, not just this page,
                        // so an empty later page keeps earlier rows visible.
                        if (beanList.size() > 0){
                            mView.setEmpty(false);
                        }
                        else {
                            mView.setEmpty(true);
                        }
                        mView.setData(xcxCampListBean,beanList);
                }else {
                    mView.setEmpty(true);
                }
            }

            // Failures are ignored, leaving both the list and the view unchanged.
            @Override
            public void onFail(ExceptionReason erroe) {

            }
        });
    }
}
