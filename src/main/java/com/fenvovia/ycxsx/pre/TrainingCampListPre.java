/*
 * Loads a training camp's credit ranking, the user's own credit, a paged credit history and
 * share-achievement data for the view. Each method checks connectivity and then posts a JSON body
 * with the stored user id through baseModel, bound to the view's lifecycle. The two list fields
 * hold state across calls. getData and getcreditDetail add each successful page to them, and a
 * page number of 1 resets the list. getcreditDetail also joins a group split across two pages into
 * one entry.
 */
package com.fenvovia.ycxsx.pre;

import com.alibaba.fastjson.JSONObject;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.base.App;
import com.fenvovia.ycxsx.bean.creditDetailBean;
import com.fenvovia.ycxsx.bean.creditListBean;
import com.fenvovia.ycxsx.bean.myCreditBean;
import com.fenvovia.ycxsx.bean.shareAchievementBean;
import com.fenvovia.ycxsx.ctr.TrainingCampListCtr;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.NetWorkUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class TrainingCampListPre extends TrainingCampListCtr.Presenter {
    /**
     * Holds every page of credit ranking entries loaded so far. The same list object is handed to
     * the view on each success, and it is cleared only when a page 1 response succeeds.
     */
    public List<creditListBean.DataBean.ResultBean> camplist = new ArrayList<>();
    /**
     * Each entry is a group with a createTime and its own records list; getcreditDetail can append
     * records to the last group.
     */
    public List<creditDetailBean.DataBean.ResultBean> detail_list = new ArrayList<>();
    @Override
    public void getData(final int campClassId, final int seriesId, final int pageNum, int pageSize) {
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())){
            ToastUitl.showShort("网络异常~");
            return;
        }
        JSONObject jsonObject=new JSONObject();
        jsonObject.put("userId", SPOperation.getUID(App.getAppContext()));
        jsonObject.put("seriesId",seriesId);
        jsonObject.put("campClassId",campClassId);
        jsonObject.put("pageNum",pageNum);
        jsonObject.put("pageSize",pageSize);

        RequestBody body =RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        baseModel.creditList(body).compose(mView.bindToLifecycle()).subscribe(new DefaultObserver<creditListBean>() {
            @Override
            public void onFail(ExceptionReason erroe) {

            }

            @Override
            public void onSuccess(creditListBean response) {
                if(response.getCode().equals("200")&&CommonUtils.isNotEmpty(response.getData())){
                    if (CommonUtils.isNotEmpty(response.getData())) {
                        // Page 1 clears the list so a refresh replaces the old data, and later
                        // pages append. Loading the same page twice therefore adds its entries
                        // twice.
                        if (pageNum == 1) {
                            camplist.clear();
                        }
                        camplist.addAll(response.getData().getResult());
                    }
                    // The empty flag reflects the whole accumulated list, so a short later page
                    // does not mark the view empty.
                    if (camplist.size() > 0) {
                        mView.setEmpty(false);
                    } else {
                        mView.setEmpty(true);
                    }
                    mView.setData(response, camplist);
                }else{
                    // A failed code or empty data marks the view empty but leaves camplist
                    // unchanged, so earlier pages are kept.
                    mView.setEmpty(true);
                }
            }
        });
    }

    @Override
    public void getMyCredit(final int campClassId, int seriesId) {
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())){
            ToastUitl.showShort("网络异常~");
            return;
        }
        JSONObject jsonObject=new JSONObject();
        jsonObject.put("userId", SPOperation.getUID(App.getAppContext()));
        jsonObject.put("seriesId",seriesId);
        jsonObject.put("campClassId",campClassId);
        RequestBody body =RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        baseModel.myCredit(body).compose(mView.bindToLifecycle()).subscribe(new DefaultObserver<myCreditBean>() {
            @Override
            public void onFail(ExceptionReason erroe) {

            }

            @Override
            public void onSuccess(myCreditBean response) {
                // The view receives the response whether or not the code is "200" and the data is
                // present, so it must check them itself.
                if(response.getCode().equals("200")&&CommonUtils.isNotEmpty(response.getData())){

                    mView.setmyCredit(response);
                }else{
                    mView.setmyCredit(response);
                }
            }
        });
    }

    @Override
    public void getcreditDetail(int campClassStudentId, final int pageNum, int pageSize) {
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())){
            ToastUitl.showShort("网络异常~");
            return;
        }
        JSONObject jsonObject=new JSONObject();
        jsonObject.put("userId", SPOperation.getUID(App.getAppContext()));
        jsonObject.put("pageNum",pageNum);
        jsonObject.put("pageSize",pageSize);
        jsonObject.put("campClassStudentId",campClassStudentId);

        RequestBody body =RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        baseModel.creditDetail(body).compose(mView.bindToLifecycle()).subscribe(new DefaultObserver<creditDetailBean>() {
            @Override
            public void onFail(ExceptionReason erroe) {

            }

            @Override
            public void onSuccess(creditDetailBean response) {
                if(response.getCode().equals("200")&&CommonUtils.isNotEmpty(response.getData())){
                    if (CommonUtils.isNotEmpty(response.getData())) {
                        if (pageNum == 1) {
                            detail_list.clear();
                        }
                        // On later pages, each incoming group is compared with the current last
                        // group. A group with a matching createTime has its records appended to
                        // that last group, and any other group is added as a new entry and becomes
                        // the last one. For example, if the last group has time T and 2 records
                        // and the next page starts with group T holding 3 records, the result is
                        // one group with 5 records.
                        if (pageNum > 1 && detail_list.size() > 0) {
                            // Merge records of a group that continues from the previous page
                            for (int i = 0;i < response.getData().getResult().size();i++ ){
                                if (response.getData().getResult().get(i).getCreateTime() ==  detail_list.get(detail_list.size() - 1).getCreateTime()) {
                                    for (int j = 0;j < response.getData().getResult().get(i).getRecords().size();j++) {
                                        detail_list.get(detail_list.size() - 1).getRecords().add(response.getData().getResult().get(i).getRecords().get(j));
                                    }
                                }else {
                                    detail_list.add(response.getData().getResult().get(i));
                                }
                            }
                        }else {
                            // Page 1, or a later page arriving while the list is empty, adds every
                            // group unmerged.
                            detail_list.addAll(response.getData().getResult());
                        }
                    }
                    // The view gets both the raw page response and the merged list, so the two can
                    // differ in group count.
                    mView.setcreditDetailBean(response,detail_list);
                }
            }
        });

    }

    @Override
    public void getshareAchievement(int campClassStudentId, int seriesId) {
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())){
            ToastUitl.showShort("网络异常~");
            return;
        }
        JSONObject jsonObject=new JSONObject();
        jsonObject.put("userId", SPOperation.getUID(App.getAppContext()));
        jsonObject.put("seriesId",seriesId);
        jsonObject.put("campClassStudentId",campClassStudentId);
        RequestBody body =RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        baseModel.shareAchievement(body).compose(mView.bindToLifecycle()).subscribe(new DefaultObserver<shareAchievementBean>() {

            @Override
            public void onFail(ExceptionReason erroe) {

            }

            @Override
            public void onSuccess(shareAchievementBean response) {
                if(response.getCode().equals("200")&&CommonUtils.isNotEmpty(response.getData())){

                    // The achievement data reaches the view only on code "200" with non-empty
                    // data.
                    mView.setshareAchievementBean(response);
                }
            }
        });
    }
}
