/*
 * Posts comments and replies on an article for the user stored in SPOperation. Both methods build
 * a JSON body with userId, oId, oType and the text under "context", send it through baseModel
 * inside the view's lifecycle, and report a boolean to uploadResult.
 */
package com.fenvovia.ycxsx.pre;

import com.alibaba.fastjson.JSONObject;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.bean.BaseBean;
import com.fenvovia.ycxsx.ctr.UploadCommentCtr;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.utils.CommonUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class UploadCommentPre extends UploadCommentCtr.Presenter {


    @Override
    public void upload_reply(String parentId, String contentId, String articleId, String ojbectProType, String trim, String type) {
        //回复
        JSONObject object = new JSONObject();
        object.put("userId", SPOperation.getUID(mContext));
        object.put("oId",articleId);
        object.put("oType", ojbectProType);
        if (type.equals("0")) {
            object.put("contentId", contentId);
            object.put("parentCommentId", contentId);
        } else if (type.equals("1")) {
            object.put("contentId", contentId);
            object.put("parentCommentId", parentId);
        }
        object.put("type", type);
        object.put("context", trim);
        MediaType json = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(json, object.toJSONString());

        baseModel.uploadReply(body).compose(mView.bindToLifecycle()).subscribe(new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(final BaseBean response) {
                // The null check on response comes first, so a null response reports false instead
                // of reading its code.
                if (CommonUtils.isNotEmpty(response) && response.getCode().equals("200")) {
                    mView.uploadResult(true);
                }else {
                    mView.uploadResult(false);
                }
            }

            // A request error leaves onFail empty, so uploadResult is not called and the view gets
            // no result.
            @Override
            public void onFail(ExceptionReason erroe) {

            }
        });
    }

    @Override
    public void upload_comment(String articleId, String ojbectProType, String trim) {
        //评论
        JSONObject object = new JSONObject();
        object.put("userId", SPOperation.getUID(mContext));
        object.put("oId", articleId);
        object.put("oType", ojbectProType);
        object.put("context", trim);
        MediaType json = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(json, object.toJSONString());
        baseModel.uploadComment(body).compose(mView.bindToLifecycle()).subscribe(new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(final BaseBean response) {
                if (CommonUtils.isNotEmpty(response) && response.getCode().equals("200")) {
                    mView.uploadResult(true);
                }else {
                    mView.uploadResult(false);
                }
            }

            @Override
            public void onFail(ExceptionReason erroe) {

            }
        });
    }
}
