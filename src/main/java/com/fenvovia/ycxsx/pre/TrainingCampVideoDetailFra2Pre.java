/*
 * Drives the homework list under a course video: loading pages of submitted tasks, posting
 * replies, liking tasks and deleting replies. getData gathers pages into worklist, resets it on
 * page 1, and tells the view whether to show the empty state. The other three methods each send
 * one action and, on success, pass the ids, plus the reply text or like flag, back to the view
 * alongside the response. Every call is skipped with a toast while offline. Each action shows a
 * failure toast on a network error or on any reply other than code "200" with data.
 */
package com.fenvovia.ycxsx.pre;

import com.alibaba.fastjson.JSONObject;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.base.App;
import com.fenvovia.ycxsx.bean.addReviewBean;
import com.fenvovia.ycxsx.bean.courseTaskListBean;
import com.fenvovia.ycxsx.bean.delReviewBean;
import com.fenvovia.ycxsx.bean.touchLikeBean;
import com.fenvovia.ycxsx.ctr.TrainingCampVideoDetailFra2Ctr;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.NetWorkUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 视频详情 交作业
 * */
public class TrainingCampVideoDetailFra2Pre extends TrainingCampVideoDetailFra2Ctr.Presenter{

    /**
     * Holds every task loaded so far across pages; it is public, and this same instance is passed
     * to setData, so the view sees the growing list rather than one page at a time.
     */
    public List<courseTaskListBean.DataBean.ResultBean> worklist = new ArrayList<>();

    @Override
    public void getData(int seriesId, int campPeroidId, int campClassId, int courseId, int pageNum, int pageSize) {
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())) {
            ToastUitl.showShort("网络异常~");
            return;
        }
        JSONObject data = new JSONObject();
        data.put("userId", SPOperation.getUID(App.getAppContext()));
        data.put("seriesId", seriesId);
        data.put("campPeroidId", campPeroidId);
        data.put("campClassId", campClassId);
        data.put("courseId", courseId);
        // Only page 1 clears worklist below, so the caller must send 1 for the first page or a
        // refresh.
        data.put("pageNum", pageNum);
        data.put("pageSize", pageSize);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data.toString());
        baseModel.courseTaskList(requestBody).compose(mView.bindToLifecycle()).subscribe(new DefaultObserver<courseTaskListBean>() {
            @Override
            public void onSuccess(courseTaskListBean response) {
                if (response.getCode().equals("200") && CommonUtils.isNotEmpty(response.getData())) {
                    if (CommonUtils.isNotEmpty(response.getData())) {
                        // Page 1 starts a fresh list so a refresh does not repeat items, and later
                        // pages append. For example, page 1 with 10 results and then page 2 with
                        // 10 leaves 20 items, and loading page 1 again drops the list back to 10.
                        if (pageNum == 1) {
                            worklist.clear();
                        }
                        worklist.addAll(response.getData().getResult());
                    }

                    // Emptiness is judged on the whole accumulated list, not on this page: if page
                    // 3 returns nothing after pages 1 and 2 held items, the view still shows
                    // content.
                    if (worklist.size() > 0) {
                        mView.setEmpty(false);
                    } else {
                        mView.setEmpty(true);
                    }
                    mView.setData(response,worklist);

                } else {
                    //设置空界面
                    mView.setEmpty(true);
                }
            }

            // A network failure shows the empty state even when earlier pages are still held in
            // worklist.
            @Override
            public void onFail(ExceptionReason erroe) {
                //设置空界面
                mView.setEmpty(true);
            }
        });
    }

    /**
     * studentTaskId and commentContent are handed back to setReviewBean with the response, so the
     * view receives the text it sent together with the server's reply.
     */
    @Override
    public void addReview(int studentTaskId, String commentContent) {
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())){
            ToastUitl.showShort("网络异常~");
            return;
        }
        JSONObject data = new JSONObject();
        data.put("commentUserId",SPOperation.getUID(App.getAppContext()));
        data.put("studentTaskId",studentTaskId);
        data.put("commentContent",commentContent);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data.toString());
        baseModel.addReview(requestBody).compose(mView.bindToLifecycle()).subscribe(new DefaultObserver<addReviewBean>() {
            @Override
            public void onFail(ExceptionReason erroe) {
                ToastUitl.showShort("回复失败");
            }

            @Override
            public void onSuccess(addReviewBean response) {
                if (response.getCode().equals("200")&&CommonUtils.isNotEmpty(response.getData())){
                    mView.setReviewBean(response,studentTaskId,commentContent);
                }else {
                    ToastUitl.showShort("回复失败");
                }
            }
        });

    }

    /**
     * islike is not part of the request: the server gets only the user and the task, and islike is
     * just handed back to setZanBean with the response.
     */
    @Override
    public void addZan(int studentTaskId, int islike) {
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())) {
            ToastUitl.showShort("网络异常~");
            return;
        }
        JSONObject data = new JSONObject();
        data.put("likedUserId", SPOperation.getUID(App.getAppContext()));
        data.put("studentTaskId", studentTaskId);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data.toString());
        baseModel.touchLike(requestBody).compose(mView.bindToLifecycle()).subscribe(new DefaultObserver<touchLikeBean>() {
            @Override
            public void onFail(ExceptionReason erroe) {
                ToastUitl.showShort("失败");
            }

            @Override
            public void onSuccess(touchLikeBean response) {
                if (response.getCode().equals("200")&&CommonUtils.isNotEmpty(response.getData())){
                    mView.setZanBean(response,studentTaskId,islike);
                }else {
                    ToastUitl.showShort("失败");
                }
            }
        });


    }

    @Override
    public void delReview(int studentTaskId, int commentId) {
        if (!NetWorkUtils.isNetworkConnected(App.getAppContext())){
            ToastUitl.showShort("网络异常~");
            return;
        }
        // Only the comment id and the current user go to the server; studentTaskId is kept solely
        // to pass on to setDelReviewBean.
        JSONObject data = new JSONObject();
        data.put("id",commentId);
        data.put("commentUserId",SPOperation.getUID(App.getAppContext()));
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data.toString());
        baseModel.delReview(requestBody).compose(mView.bindToLifecycle()).subscribe(new DefaultObserver<delReviewBean>() {
            @Override
            public void onFail(ExceptionReason erroe) {
                ToastUitl.showShort("删除失败");
            }

            @Override
            public void onSuccess(delReviewBean response) {
                // Success also needs execNum of exactly 1; any other count, including 0, gets the
                // failure toast and the view is not told.
                if (response.getCode().equals("200")&& CommonUtils.isNotEmpty(response.getData())&&response.getData().getExecNum()==1){
                    mView.setDelReviewBean(response,studentTaskId,commentId);
                }else {
                    ToastUitl.showShort("删除失败");
                }
            }
        });

    }
}
