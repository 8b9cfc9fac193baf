/*
 * Presenter for a paged work-list screen filtered by series, period and class, with comment, like
 * and comment-delete actions on each work item. Every method first returns with a toast when
 * offline, then posts a fastjson body that carries the stored user id through baseModel. It
 * subscribes via the view's bindToLifecycle and hands results to mView. getdata fills the shared
 * worklist page by page, and the other three methods only pass their server response back with the
 * ids the caller gave.
 */
package com.fenvovia.ycxsx.pre;

import com.alibaba.fastjson.JSONObject;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.base.App;
import com.fenvovia.ycxsx.bean.TrainingCampFineWorkBean;
import com.fenvovia.ycxsx.bean.addReviewBean;
import com.fenvovia.ycxsx.bean.delReviewBean;
import com.fenvovia.ycxsx.bean.touchLikeBean;
import com.fenvovia.ycxsx.ctr.TrainingCampFineWorkFragmentCtr;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.NetWorkUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class TrainingCampFineWorkFragmentPre extends TrainingCampFineWorkFragmentCtr.Presenter {
    /**
     * The list of all pages loaded so far; it is cleared only when page 1 comes back and is passed
     * whole to setData.
     */
    public List<TrainingCampFineWorkBean.DataBean.ResultBean> worklist=new ArrayList<>();
    @Override
    public void getdata(int seriesId, int campPeroidId, int campClassId, final int pageno, int pageSize) {
        // When offline a toast shows and the method returns before any view call, so loading state
        // is left as it is.
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())){
            ToastUitl.showShort("网络异常~");
            return;
        }
        JSONObject obj = new JSONObject();
        obj.put("userId",SPOperation.getUID(App.getAppContext()));
        obj.put("seriesId",seriesId);
        obj.put("campPeroidId",campPeroidId);
        obj.put("campClassId",campClassId);
        // The parameter pageno goes out under the key pageNum; the server decides what the page
        // numbers mean.
        obj.put("pageNum",pageno);
        obj.put("pageSize",pageSize);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                obj.toString());
        // The list is fetched from refinementList, and mView is used directly as the lifecycle
        // source, with no cast.
        baseModel.refinementList(body).
                compose(mView.bindToLifecycle()).
                subscribe(new DefaultObserver<TrainingCampFineWorkBean>() {
                    @Override
                    public void onSuccess(TrainingCampFineWorkBean response) {
                        // The code must equal the string "200" and the data must be non-empty, or
                        // the view is marked empty while earlier pages stay in worklist.
                        if (response.getCode().equals("200")&& CommonUtils.isNotEmpty(response.getData())){
                            if (CommonUtils.isNotEmpty(response.getData())){
                                // A response for page 1 restarts the list, so a refresh does not
                                // duplicate items; any other page number appends.
                                if (pageno==1){
                                    worklist.clear();
                                }
                                worklist.addAll(response.getData().getResult());
                            }
                            // Emptiness is judged on the gathered list: 12 items from page 1 and
                            // none from page 2 still count as not empty.
                            if (worklist.size()>0){
                                mView.setEmpty(false);
                            }else {
                                mView.setEmpty(true);
                            }
                            mView.setData(response,worklist);
                        }else {
                            mView.setEmpty(true);
                        }
                    }

                    // A failed list request calls nothing on the view, so it keeps whatever list
                    // and empty state it had.
                    @Override
                    public void onFail(ExceptionReason erroe) {

                    }
                });
    }

    @Override
    public void addReview(final int studentTaskId, final String commentContent) {
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())){
            ToastUitl.showShort("网络异常~");
            return;
        }
        JSONObject obj = new JSONObject();
        obj.put("commentUserId", SPOperation.getUID(App.getAppContext()));
        obj.put("studentTaskId",studentTaskId);
        obj.put("commentContent",commentContent);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), obj.toString());
        baseModel.addReview(body).compose(mView.bindToLifecycle()).subscribe(new DefaultObserver<addReviewBean>() {
            @Override
            public void onFail(ExceptionReason erroe) {
                ToastUitl.showShort("回复失败");
            }

            @Override
            public void onSuccess(addReviewBean response) {
                if (response.getCode().equals("200")&& CommonUtils.isNotEmpty(response.getData())){
                    mView.setReviewBean(response,studentTaskId,commentContent);
                }else {
                    ToastUitl.showShort("回复失败");
                }
            }

        });
    }

    @Override
    public void addZan(final int studentTaskId,  final int islike) {
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())){
            ToastUitl.showShort("网络异常~");
            return;
        }
        JSONObject obj = new JSONObject();
        obj.put("likedUserId", SPOperation.getUID(App.getAppContext()));
        obj.put("studentTaskId",studentTaskId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), obj.toString());
        baseModel.touchLike(body).compose(mView.bindToLifecycle()).subscribe(new DefaultObserver<touchLikeBean>() {
            @Override
            public void onFail(ExceptionReason erroe) {
                ToastUitl.showShort("失败");
            }

            @Override
            public void onSuccess(touchLikeBean response) {
                if (response.getCode().equals("200")&& CommonUtils.isNotEmpty(response.getData())){
                    mView.setZanBean(response,studentTaskId,islike);
                }else {
                    ToastUitl.showShort("失败");
                }
            }

        });
    }

    @Override
    public void delReview(final int studentTaskId, final int commentId) {
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())){
            ToastUitl.showShort("网络异常~");
            return;
        }
        JSONObject obj = new JSONObject();
        obj.put("id", commentId);
        obj.put("commentUserId", SPOperation.getUID(App.getAppContext()));
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), obj.toString());
        baseModel.delReview(body).compose(mView.bindToLifecycle()).subscribe(new DefaultObserver<delReviewBean>() {
            @Override
            public void onFail(ExceptionReason erroe) {
                ToastUitl.showShort("删除失败");
            }

            @Override
            public void onSuccess(delReviewBean response) {
                // Deletion counts as done only when getExecNum() is exactly 1; any other count,
                // like 0, shows the delete-failed toast.
                if (response.getCode().equals("200")&& CommonUtils.isNotEmpty(response.getData())&&response.getData().getExecNum()==1){
                    mView.setDelReviewBean(response,studentTaskId,commentId);
                }else {
                    ToastUitl.showShort("删除失败");
                }
            }

        });
    }
}
