/*
 * Pages through a list for the current user. getData posts userId, pageNum and pageSize, and each
 * successful reply's results are appended to worklist, which is cleared when page 1 arrives. After
 * each "200" reply with data, the view is told whether the accumulated list is empty and then
 * receives both the reply and the full list. Other replies mark the view empty.
 */
package com.fenvovia.ycxsx.pre;

import com.alibaba.fastjson.JSONObject;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.base.App;
import com.fenvovia.ycxsx.bean.myCampListBean;
import com.fenvovia.ycxsx.ctr.MyTrainingCampCtr;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.NetWorkUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MyTrainingCampPre extends MyTrainingCampCtr.Presenter {
    /**
     * Holds results accumulated across pages and is public; the view is handed this same list
     * object each time.
     */
    public List<myCampListBean.DataBean.ResultBean> worklist = new ArrayList<>();

    @Override
    public void getData(int pageNum,int pageSize) {
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())) {
            ToastUitl.showShort("网络异常~");
            return;
        }
        JSONObject  jsonObject = new JSONObject();
        jsonObject.put("userId", SPOperation.getUID(App.getAppContext()));
        jsonObject.put("pageNum", pageNum);
        jsonObject.put("pageSize", pageSize);
        RequestBody body= RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());
        baseModel.myCampList(body)
                .compose(mView.<myCampListBean>bindToLifecycle())
                .subscribe(new DefaultObserver<myCampListBean>() {
                    @Override
                    public void onSuccess(myCampListBean response) {
                                if (response.getCode().equals("200") && CommonUtils.isNotEmpty(response.getData())) {
                                    if (CommonUtils.isNotEmpty(response.getData())) {
                                        // Page 1 resets the list, so a refresh replaces it. With
                                        // pages of 10, loading pages 1 and 2 gives 20 entries, and
                                        // loading page 1 again brings it back to 10.
                                        if (pageNum==1){
                                            worklist.clear();
                                        }
                                        worklist.addAll(response.getData().getResult());
                                    }
                                    // Emptiness is judged on the accumulated list, not on this
                                    // page: an empty page 2 still reports non-empty if page 1 had
                                    // entries.
                                    if (worklist.size() > 0) {
                                        mView.setEmpty(false);
                                    } else {
                                        mView.setEmpty(true);
                                    }
                                    mView.setData(response,worklist);
                                } else {
                                    // A non-"200" code or missing data marks the view empty but
                                    // leaves worklist as it was.
                                    mView.setEmpty(true);
                                }
                    }
                    @Override
                    public void onFail(DefaultObserver.ExceptionReason erroe) {

                    }

                });
    }
}
