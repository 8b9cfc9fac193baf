/*
 * Presenter for a course-task detail screen that loads a paged list of task items for the current
 * user and posts comment, like and comment-delete requests for single items. Each method checks
 * connectivity first and then builds a JSON body that carries the user id from SPOperation. It
 * posts the body through baseModel, subscribes on the view's lifecycle binding and reports results
 * or empty states back to mView. The list methods share worklist, which gathers pages until a
 * request for page 1 resets it.
 */
package com.fenvovia.ycxsx.pre;

import com.alibaba.fastjson.JSONObject;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.base.App;
import com.fenvovia.ycxsx.bean.addReviewBean;
import com.fenvovia.ycxsx.bean.courseTaskListBean;
import com.fenvovia.ycxsx.bean.delReviewBean;
import com.fenvovia.ycxsx.bean.touchLikeBean;
import com.fenvovia.ycxsx.ctr.TrainingCampAudioDetailFra2Ctr;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.NetWorkUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class TrainingCampAudioDetailFra2Pre extends TrainingCampAudioDetailFra2Ctr.Presenter {
    /**
     * Holds every item loaded so far across pages: page 1 replaces it and later pages append, so
     * 10 items from page 1 plus 5 from page 2 leave 15 here.
     */
    public List<courseTaskListBean.DataBean.ResultBean> worklist=new ArrayList<>();
    @Override
    public void getData(int seriesId, int campPeroidId, int campClassId, int courseId, final int pageNum, int pageSize) {
        // With no connection only a short toast shows: no request is made and the view gets no
        // setEmpty call, so it keeps its current state.
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())){
            ToastUitl.showShort("网络异常~");
            return;
        }
        JSONObject obj = new JSONObject();
        obj.put("userId",SPOperation.getUID(App.getAppContext()));
        obj.put("seriesId",seriesId);
        obj.put("campPeroidId",campPeroidId);
        obj.put("campClassId",campClassId);
        obj.put("courseId",courseId);
        obj.put("pageNum",pageNum);
        obj.put("pageSize",pageSize);
        // The fastjson object is serialized to text and sent as a UTF-8 JSON request body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                obj.toString());
        // mView is cast to the contract's View for bindToLifecycle, and the stream passes through
        // that transformer before the observer subscribes.
        baseModel.courseTaskList(body).
                compose(((TrainingCampAudioDetailFra2Ctr.View)mView).bindToLifecycle()).
                subscribe(new DefaultObserver<courseTaskListBean>() {
                    @Override
                    public void onSuccess(courseTaskListBean response) {
                        // A code other than the string "200", or empty data, marks the view empty
                        // but leaves worklist as it was.
                        if (response.getCode().equals("200")&& CommonUtils.isNotEmpty(response.getData())){
                            if (CommonUtils.isNotEmpty(response.getData())){
                                // pageNum is final so this anonymous observer can read it; a value
                                // of 1 discards earlier pages before the new result is added.
                                if (pageNum==1){
                                    worklist.clear();
                                }
                                worklist.addAll(response.getData().getResult());
                            }
                            // The empty flag follows the whole list, not this page: a page 3 with
                            // no items after 20 loaded still gives setEmpty(false), and the view
                            // then receives both the response and the full list.
                            if (worklist.size()>0){
                                mView.setEmpty(false);
                            }else {
                                mView.setEmpty(true);
                            }
                            ((TrainingCampAudioDetailFra2Ctr.View)mView).setData(response,worklist);
                        }else {
                            mView.setEmpty(true);
                        }
                    }

                    @Override
                    public void onFail(ExceptionReason erroe) {
                        // A failed request also marks the view empty, whatever was loaded before.
                        mView.setEmpty(true);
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
        baseModel.addReview(body).compose(((TrainingCampAudioDetailFra2Ctr.View)mView).bindToLifecycle()).subscribe(new DefaultObserver<addReviewBean>() {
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
        baseModel.touchLike(body).compose(((TrainingCampAudioDetailFra2Ctr.View)mView).bindToLifecycle()).subscribe(new DefaultObserver<touchLikeBean>() {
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
        baseModel.delReview(body).compose(((TrainingCampAudioDetailFra2Ctr.View)mView).bindToLifecycle()).subscribe(new DefaultObserver<delReviewBean>() {
            @Override
            public void onFail(ExceptionReason erroe) {
                ToastUitl.showShort("删除失败");
            }

            @Override
            public void onSuccess(delReviewBean response) {
                // Success also needs getExecNum() to equal 1, so a response with code "200" that
                // reports 0 rows still shows the delete-failed toast.
                if (response.getCode().equals("200")&& CommonUtils.isNotEmpty(response.getData())&&response.getData().getExecNum()==1){
                    mView.setDelReviewBean(response,studentTaskId,commentId);
                }else {
                    ToastUitl.showShort("删除失败");
                }
            }

        });
    }
}
