/*
 * Fetches and updates the like state, the pinned comments and the view, like and comment counts
 * for one content object, and reports each result to the view. Each method builds an org.json body
 * and posts it through baseModel, bound to the view's lifecycle. Each checks for code "200" before
 * updating the view. isZan and addZan work on the like for one object id and type, getComment
 * builds a fresh comment adapter on each successful load, and getThemeCourseInfo pulls the counts.
 * A failed JSON put is only printed, so the request still goes out with the keys added so far.
 */
package com.fenvovia.ycxsx.pre;

import android.widget.ImageView;

import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.bean.BaseBean;
import com.fenvovia.ycxsx.bean.VideoSetBean;
import com.fenvovia.ycxsx.bean.ZanBean;
import com.fenvovia.ycxsx.bean.zhidingcommentBean;
import com.fenvovia.ycxsx.ctr.VideoWebFragmentCtr;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.GlideUtils;
import com.fenvovia.ycxsx.utils.NetWorkUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoWebFragmentPre extends VideoWebFragmentCtr.Presenter {


    /**
     * Rebuilt on every successful getComment call rather than refreshed, so each load hands the
     * view a new adapter.
     */
    private CommonAdapter<zhidingcommentBean.DataBean> comment_Adapter;

    /**
     * Asks the server whether the current user has already liked object audioId of type otype; the
     * body uses the lowercase keys oid and otype.
     */
    @Override
    public void isZan(int audioId, String otype) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SPOperation.getUID(mContext));
            jsonObject.put("oid", audioId);
            jsonObject.put("otype", otype);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());
        baseModel.isZan(body).compose(mView.bindToLifecycle())
                .subscribe(new DefaultObserver<ZanBean>() {
                    @Override
                    public void onSuccess(ZanBean response) {
                        if (CommonUtils.isNotEmpty(response) && response.getCode().equals("200")) {
                            if (mView == null) {
                                return;
                            }
                            // isFabulous "0" marks the object as not liked and "1" as liked; any
                            // other value leaves the view unchanged.
                            if (response.getData().getIsFabulous().equals("0")) {
                                mView.isZan(false);
                            } else if (response.getData().getIsFabulous().equals("1")) {
                                mView.isZan(true);
                            }
                        }
                    }

                    @Override
                    public void onFail(ExceptionReason erroe) {

                    }
                });
    }

    /**
     * Posts a like for the object using the keys oId and oType, and reports the outcome by toast.
     */
    @Override
    public void addZan(int audioId, String oType) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SPOperation.getUID(mContext));
            jsonObject.put("oId", audioId);
            jsonObject.put("oType", oType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());
        baseModel.spotFabulous(body).compose(mView.bindToLifecycle())
                .subscribe(new DefaultObserver<BaseBean>() {
                    @Override
                    public void onFail(ExceptionReason erroe) {
                        ToastUitl.showShort("点赞失败");
                    }

                    @Override
                    public void onSuccess(BaseBean response) {
                        // Code "200" is a new like and also calls zan_Success on the view; "201"
                        // means the like already exists and only shows the "already liked" toast;
                        // any other response shows the failure toast.
                        if (CommonUtils.isNotEmpty(response) && response.getCode().equals("200")) {
                            if (mView == null) {
                                return;
                            }
                            ToastUitl.showShort("点赞成功");
                            mView.zan_Success();
                        } else if (CommonUtils.isNotEmpty(response) && response.getCode().equals("201")) {
                            if (mView == null) {
                                return;
                            }
                            ToastUitl.showShort("已点赞");
                        } else {
                            if (mView == null) {
                                return;
                            }
                            ToastUitl.showShort("点赞失败");
                        }
                    }
                });
    }

    /**
     * Loads the pinned comments for object themeId of type oType; no userId is sent.
     */
    @Override
    public void getComment(int themeId, String oType) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("oType", oType);
            jsonObject.put("oId", themeId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());
        baseModel.getzhidingcomment(requestBody).compose(mView.bindToLifecycle()).subscribe(new DefaultObserver<zhidingcommentBean>() {
            @Override
            public void onSuccess(zhidingcommentBean response) {
                if (CommonUtils.isNotEmpty(response) && response.getCode().equals("200")
                        && CommonUtils.isNotEmpty(response.getData())) {
                    if (mView == null) {
                        return;
                    }
                    // The adapter is built over response.getData() directly, the same list that
                    // onBindViewHolder indexes by position for avatars.
                    comment_Adapter = new CommonAdapter<zhidingcommentBean.DataBean>(mContext, R.layout.audiodetailcomment_item, response.getData()) {

                        @Override
                        protected void convert(ViewHolder holder, zhidingcommentBean.DataBean dataBean, int position) {
                            holder.setText(R.id.tv_name, dataBean.getCustomer().getNickname());
                            holder.setText(R.id.tv_comment, dataBean.getContext());
                            holder.setText(R.id.tv_time, CommonUtils.timeStamp2Date(dataBean.getCreatetime(), ""));
                        }

                        @Override
                        public void onBindViewHolder(ViewHolder holder, int position) {
                            // super binds the text through convert first; the avatar for the same
                            // position is then loaded from the response list, falling back to
                            // icon_default_audio.
                            super.onBindViewHolder(holder, position);
                            ImageView imgicon = holder.itemView.findViewById(R.id.img_icon);
                            GlideUtils.load(mContext, response.getData().get(position).getCustomer().getIcon(), imgicon, R.drawable.icon_default_audio);

                        }
                    };
                    mView.setcomment(comment_Adapter);
                    mView.showComment(true);

                } else {
                    // A non-200 code or empty data hides the comment section.
                    mView.showComment(false);
                }
            }

            @Override
            public void onFail(ExceptionReason erroe) {

            }
        });
    }

    @Override
    public void getThemeCourseInfo(int themeId, int otype) {
        // The network is checked first, so an offline call only shows a toast and sends nothing.
        if (!NetWorkUtils.isNetworkConnected(mContext)) {
            ToastUitl.showShort("网络异常~");
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", SPOperation.getUID(mContext));
            jsonObject.put("themeId", themeId);
            jsonObject.put("otype", otype);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // With no view attached, the body is built but never sent.
        if (mView == null) {
            return;
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());
        baseModel.getThemeCourseInfo(body).compose(mView.bindToLifecycle())
                .subscribe(new DefaultObserver<VideoSetBean>() {
                    @Override
                    public void onFail(ExceptionReason erroe) {
                        if (mView == null) {
                            return;
                        }
                    }

                    @Override
                    public void onSuccess(VideoSetBean response) {
                        if (mView == null) {
                            return;
                        }
                        // Loading is stopped before the response is checked, so it also ends for
                        // error codes.
                        mView.stopLoading();
                        // On success only the view, like and comment counts are passed to the
                        // view; otherwise the server's message is toasted, or a generic busy toast
                        // when there is no message.
                        if (CommonUtils.isNotEmpty(response) &&
                                response.getCode().equals("200")
                                && CommonUtils.isNotEmpty(response.getData())) {
                            mView.setThemeCourseInfo(response.getData().getViewCount(),
                                    response.getData().getFabulousCount(),
                                    response.getData().getCommentCount());
                        } else if (CommonUtils.isNotEmpty(response) && CommonUtils.isNotEmpty(response.getMessage())) {
                            ToastUitl.showShort(response.getMessage());
                        } else {
                            ToastUitl.showShort("服务繁忙~");
                        }
                    }
                });
    }
}
