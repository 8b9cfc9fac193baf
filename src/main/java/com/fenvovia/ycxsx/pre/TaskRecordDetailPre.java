/*
 * Loads one page of the user's task-record details for a given series, camp class and period,
 * keeping the accumulated rows in worklist so paged loads append to what is already shown. Page 1
 * replaces the list, later pages extend it, and the view is told whether the combined list is
 * empty and then given both the raw response and the list.
 */
package com.fenvovia.ycxsx.pre;

import com.alibaba.fastjson.JSONObject;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.base.App;
import com.fenvovia.ycxsx.bean.myTaskDetailListBean;
import com.fenvovia.ycxsx.ctr.TaskRecordDetailCtr;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.NetWorkUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class TaskRecordDetailPre extends TaskRecordDetailCtr.Presenter {
    /**
     * Shared across calls and handed to the view by reference; it persists for the life of this
     * presenter.
     */
    public List<myTaskDetailListBean.DataBean.ResultBean> worklist = new ArrayList<>();
    @Override
    public void getData(int seriesId, int campClassId, int campPeroidId, int directoryStructure, final int pageNum, final int pageSize) {
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())){
            ToastUitl.showShort("网络异常~");
            return;
        }
         JSONObject jsonObject = new JSONObject();
        // The request carries the stored user id with every filter and paging value exactly as
        // given, none omitted.
        jsonObject.put("userId",SPOperation.getUID(App.getAppContext()));
        jsonObject.put("pageNum",pageNum);
        jsonObject.put("pageSize",pageSize);
        jsonObject.put("seriesId",seriesId);
        jsonObject.put("campClassId",campClassId);
        jsonObject.put("campPeroidId",campPeroidId);
        jsonObject.put("directoryStructure",directoryStructure);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonObject.toString());
        baseModel.myTaskDetailList(requestBody).compose(mView.bindToLifecycle())
                .subscribe(new DefaultObserver<myTaskDetailListBean>() {
                    @Override
                    public void onSuccess(myTaskDetailListBean response) {
                        if (response.getCode().equals("200")&&CommonUtils.isNotEmpty(response.getData())){
                            if (CommonUtils.isNotEmpty(response.getData())){
                                // Page 1 clears earlier rows before adding: loading page 1 with 10
                                // results gives 10 rows, then page 2 with 10 more gives 20.
                                if (pageNum ==1){
                                    worklist.clear();
                                }
                                worklist.addAll(response.getData().getResult());
                            }
                            if (worklist.size()>0 ){
                                mView.setEmpty(false);
                            }else {
                                mView.setEmpty(true);
                            }
                            mView.setData(response,worklist);
                        }else {
                            // A non-"200" code or empty data marks the view empty without calling
                            // setData, leaving worklist unchanged; onFail does nothing.
                            mView.setEmpty(true);
                        }
                    }

                    @Override
                    public void onFail(ExceptionReason erroe) {

                    }
                });
    }
}
