/*
 * Sends a new comment or a reply for a series and course and tells the view whether the server
 * accepted it. Both methods post to the same NewuploadComment endpoint and differ only in the
 * fields they send. A transport failure reaches onFail, which calls nothing, so the view hears
 * only of replies that arrive.
 */
package com.fenvovia.ycxsx.pre;

import com.alibaba.fastjson.JSONObject;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.bean.BaseBean;
import com.fenvovia.ycxsx.ctr.newupload_commentCtr;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.utils.CommonUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 *
 * @desc 写评论
 */
public class newupload_commentPre extends newupload_commentCtr.Presenter{

    @Override
    public void upload_comment(String seriesId, String courseId, String text) {
        JSONObject o = new JSONObject();
        o.put("userId", SPOperation.getUID(mContext));
        o.put("seriesId", seriesId);
        o.put("courseId", courseId);
        o.put("context", text);
        // commentType is sent here as the string "1". upload_reply sends it as a number parsed
        // from its argument.
        o.put("commentType", "1");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), o.toJSONString());
        baseModel.NewuploadComment(body).compose(mView.bindToLifecycle())
                .subscribe(new DefaultObserver<BaseBean>() {
                    @Override
                    public void onSuccess(final BaseBean response) {
                        // Anything other than a non-null response with code "200" is reported as a
                        // failure.
                        if (CommonUtils.isNotEmpty(response) && response.getCode().equals("200")) {
                            mView.uploadResult(true);
                        }else {
                            mView.uploadResult(false);
                        }
                    }

                    @Override
                    public void onFail(DefaultObserver.ExceptionReason erroe) {
                    }
                });
    }
    @Override
    public void upload_reply(String targetId,String pid,String seriesId,String courseId, String text,String type,String commentType) {
        JSONObject o = new JSONObject();
        o.put("userId", SPOperation.getUID(mContext));
        o.put("seriesId", seriesId);
        o.put("courseId", courseId);
        // Type "0" sends pid alone, type "1" adds targetId, and any other type sends neither. pid
        // and commentType must be numeric text, because Integer.valueOf throws
        // NumberFormatException before any request is made.
        if (type.equals("0")){
            o.put("pid", Integer.valueOf(pid));
        }else if (type.equals("1")){
            o.put("pid", Integer.valueOf(pid));
            o.put("targetId", targetId);
        }
        o.put("commentType", Integer.valueOf(commentType));
        o.put("context", text);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), o.toJSONString());
        baseModel.NewuploadComment(body).compose(mView.bindToLifecycle())
                .subscribe(new DefaultObserver<BaseBean>() {
                    @Override
                    public void onSuccess(final BaseBean response) {
                        // Success is judged the same way as in upload_comment, with the result
                        // passed to uploadResult.
                        if (CommonUtils.isNotEmpty(response) && response.getCode().equals("200")) {
                            mView.uploadResult(true);
                        }else {
                            mView.uploadResult(false);
                        }
                    }

                    @Override
                    public void onFail(DefaultObserver.ExceptionReason erroe) {
                    }
                });
    }
}
