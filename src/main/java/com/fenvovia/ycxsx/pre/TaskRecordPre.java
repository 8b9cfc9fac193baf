/*
 * Loads the user's task records page by page and accumulates them in worklist, so the view can
 * show a growing list. Each call sends the stored user id with the page number and size, then
 * reports emptiness and the combined list to the view.
 */
package com.fenvovia.ycxsx.pre;

import com.alibaba.fastjson.JSONObject;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.base.App;
import com.fenvovia.ycxsx.bean.myTaskListBean;
import com.fenvovia.ycxsx.ctr.TaskRecordCtr;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.NetWorkUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class TaskRecordPre extends TaskRecordCtr.Presenter {
    /**
     * Lives as long as this presenter and is passed to the view by reference, so the view sees
     * later pages added to the same list.
     */
    public List<myTaskListBean.DataBean.ResultBean> worklist = new ArrayList<>();
    @Override
    public void getData(final int pageNum, final int pageSize) {
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())){
            ToastUitl.showShort("网络异常~");
            return;
        }
         JSONObject jsonObject = new JSONObject();
        jsonObject.put("userId",SPOperation.getUID(App.getAppContext()));
        jsonObject.put("pageNum",pageNum);
        jsonObject.put("pageSize",pageSize);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonObject.toString());
        baseModel.myTaskList(requestBody).compose(mView.bindToLifecycle())
                .subscribe(new DefaultObserver<myTaskListBean>() {
                    @Override
                    public void onSuccess(myTaskListBean response) {
                        if (response.getCode().equals("200")&&CommonUtils.isNotEmpty(response.getData())){
                            if (CommonUtils.isNotEmpty(response.getData())){
                                // Only page 1 resets the list; with pageSize 20, pages 1 and 2
                                // leave up to 40 rows, and asking for page 1 again starts over.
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
                            // Without code "200" and data the view is only marked empty; a failed
                            // request changes nothing.
                            mView.setEmpty(true);
                        }
                    }

                    @Override
                    public void onFail(ExceptionReason erroe) {

                    }
                });
    }
}
