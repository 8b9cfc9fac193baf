/*
 * Drives a comment-detail screen. loadDetail posts the current user id and a comment id as JSON.
 * On a "200" reply it refills listBeans with the child replies and hands the view a freshly built
 * row adapter plus the detail data through setDetail. Each reply row shows text, time, the
 * replying user's avatar and a coloured name line, and its reply button opens
 * UploadCommentActivity with the ids the reply form needs. addZan posts a like and, on success,
 * reloads the detail, posts a RefreshEvent on EventBus and calls is_Zan on the view. Both requests
 * are tied to the view's lifecycle through bindToLifecycle.
 */
package com.fenvovia.ycxsx.pre;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.activity.UploadCommentActivity;
import com.fenvovia.ycxsx.bean.BaseBean;
import com.fenvovia.ycxsx.bean.CommentDetailBean;
import com.fenvovia.ycxsx.bean.eventbus.RefreshEvent;
import com.fenvovia.ycxsx.ctr.CommentDetailCtr;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.GlideUtils;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class CommentDetailPre extends CommentDetailCtr.Presenter {
    /**
     * Child replies backing the row adapter. The same list instance is cleared and refilled on
     * each successful load, so an adapter built over it on an earlier load also sees the new rows.
     */
    private List<CommentDetailBean.DataBean.CommentChildListBean> listBeans = new ArrayList<>();
    /**
     * Replaced on every successful load. Before the new instance is assigned, the previous one, if
     * any, is notified of the change.
     */
    private CommonAdapter<CommentDetailBean.DataBean.CommentChildListBean> comment_Adapter;

    @Override
    public void loadDetail(final String comment_id) {

        // Body is {"userId": stored uid, "id": comment_id}, serialised with fastjson's
        // toJSONString.
        JSONObject object = new JSONObject();
        object.put("userId", SPOperation.getUID(mContext));
        object.put("id", comment_id);
        RequestBody bodys = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toJSONString());
        baseModel.getCommentDetail(bodys)
                .compose(mView.<CommentDetailBean>bindToLifecycle())
                .subscribe(new DefaultObserver<CommentDetailBean>() {
                    @Override
                    public void onSuccess(final CommentDetailBean response) {
                        // The reply is used only when it is non-empty, its code equals the string
                        // "200" and its data is non-empty. Any other reply leaves the list and the
                        // view untouched.
                        if (CommonUtils.isNotEmpty(response)) {
                            if (response.getCode().equals("200")) {
                                if (CommonUtils.isNotEmpty(response.getData())) {
                                    if (response.getData() != null) {
                                        listBeans.clear();
                                        // getCommentChildList() is passed straight to addAll, so
                                        // the reply's data must carry a child list (an empty one
                                        // is fine and yields no rows).
                                        listBeans.addAll(response.getData().getCommentChildList());
                                    }
                                    //评论的子View
                                    if (comment_Adapter != null) {
                                        // The previous adapter shares listBeans, so it is told the
                                        // data changed before this load's adapter replaces it.
                                        comment_Adapter.notifyDataSetChanged();
                                    }
                                    // Each row is laid out from comment_detail_item. The base bind
                                    // fills tv_text and tv_time through convert, and
                                    // onBindViewHolder below adds the avatar, name line and reply
                                    // handler.
                                    comment_Adapter = new CommonAdapter<CommentDetailBean.DataBean.CommentChildListBean>(mContext, R.layout.comment_detail_item, listBeans) {
                                        @Override
                                        protected void convert(ViewHolder holder, CommentDetailBean.DataBean.CommentChildListBean dataBean, int position) {
                                            holder.setText(R.id.tv_text, dataBean.getContext());
                                            holder.setText(R.id.tv_time, CommonUtils.timeStamp2Date(dataBean.getCreatetime(), ""));
                                        }

                                        @Override
                                        public void onBindViewHolder(ViewHolder holder, final int position) {
                                            // The base bind runs first (it calls convert). Every
                                            // lookup after it reads listBeans at the bound
                                            // position, not the dataBean argument.
                                            super.onBindViewHolder(holder, position);
                                            ImageView cover = holder.itemView.findViewById(R.id.img_icon);
                                            TextView tv_huifu = holder.itemView.findViewById(R.id.tv_huifu);
                                            tv_huifu.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    // Reply opens UploadCommentActivity with string
                                                    // extras. oId and oType come from the row,
                                                    // parentCommentId is the row's id, and contentId is
                                                    // the loaded comment's id. type is fixed to "1", and
                                                    // name is the replying user's nickname, or empty
                                                    // when replaceUserMap is null. Concatenating with ""
                                                    // turns numeric ids into text.
                                                    Intent intent = new Intent(mContext, UploadCommentActivity.class);
                                                    Bundle bundle = new Bundle();
                                                    bundle.putString("oId", "" + listBeans.get(position).getOid());
                                                    bundle.putString("parentCommentId", "" + listBeans.get(position).getId());
                                                    bundle.putString("contentId", "" + response.getData().getId());
                                                    bundle.putString("oType", "" + listBeans.get(position).getOtype());
                                                    bundle.putString("type", "1");
                                                    bundle.putString("name", listBeans.get(position).getReplaceUserMap() != null
                                                            ? listBeans.get(position).getReplaceUserMap().getNickName() : "");
                                                    intent.putExtras(bundle);
                                                    mContext.startActivity(intent);
                                                }
                                            });
                                            // Without replaceUserMap the URL is null and Glide
                                            // shows icon_default_audio, the placeholder given to
                                            // GlideUtils, instead of the recycled row's avatar.
                                            GlideUtils.load(mContext, listBeans.get(position).getReplaceUserMap() != null
                                                    ? listBeans.get(position).getReplaceUserMap().getIcon() : null, cover, R.drawable.icon_default_audio);
                                            TextView tv_name = holder.itemView.findViewById(R.id.tv_name);
                                            // Name line rules. With only the replacing user
                                            // present, show that nickname alone. With both users
                                            // present, show "A 回复 B" with 回复 in light grey
                                            // (#cccccc) between two dark names (#353535). When
                                            // replaceUserMap is null the text is cleared.
                                            if (listBeans.get(position).getReplaceUserMap() != null
                                                    && listBeans.get(position).getCommentUserMap() == null) {
                                                // The nickname is HTML-escaped with htmlEncode
                                                // before being wrapped in font tags, so markup
                                                // inside a name is shown as text. String.valueOf
                                                // turns a null nickname into the text "null".
                                                tv_name.setText(Html.fromHtml("<font color='#353535'>" + TextUtils.htmlEncode(String.valueOf(listBeans.get(position).getReplaceUserMap().getNickName())) + "</font>"));
                                            } else if (listBeans.get(position).getCommentUserMap() != null
                                                    && listBeans.get(position).getReplaceUserMap() != null) {
                                                tv_name.setText(Html.fromHtml("<font color='#353535'>" + TextUtils.htmlEncode(String.valueOf(listBeans.get(position).getReplaceUserMap().getNickName())) + "</font>" + "<font color='#cccccc'>回复</font>" + "<font color='#353535'>" + TextUtils.htmlEncode(String.valueOf(listBeans.get(position).getCommentUserMap().getNickName())) + "</font>"));
                                            } else {
                                                tv_name.setText("");
                                            }
                                        }
                                    };
                                    // The view receives a new adapter on every successful load,
                                    // together with the detail data that the row handlers also
                                    // read through response.
                                    mView.setDetail(comment_Adapter, response.getData());
                                }
                            }
                        }
                    }

                    @Override
                    public void onFail(ExceptionReason erroe) {
                    }
                });
    }

    @Override
    public void addZan(final String contentId) {
        // Body is {"userId": stored uid, "contentId": contentId}. fastjson's toString renders the
        // same JSON text as toJSONString.
        JSONObject object = new JSONObject();
        object.put("userId", SPOperation.getUID(mContext));
        object.put("contentId", contentId);
        RequestBody bodys = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        baseModel.addZan(bodys)
                .compose(mView.<BaseBean>bindToLifecycle())
                .subscribe(new DefaultObserver<BaseBean>() {


                    @Override
                    public void onSuccess(BaseBean response) {
                        // Code "200" is a new like and "201" means the content was already liked
                        // (toast only). Any other reply, including an empty one, gives a failure
                        // toast. Each branch first returns if the view is gone.
                        if (CommonUtils.isNotEmpty(response) && response.getCode().equals("200")) {
                            if (mView == null) return;
                            ToastUitl.showShort("点赞成功");
                            // After a new like, the detail is reloaded with contentId used as the
                            // comment id, a RefreshEvent(true) tells EventBus subscribers to
                            // refresh, and the view is told through is_Zan. The reload runs
                            // asynchronously and finishes after is_Zan.
                            loadDetail(contentId);
                            EventBus.getDefault().post(new RefreshEvent(true));
                            mView.is_Zan();

                        } else if (CommonUtils.isNotEmpty(response) && response.getCode().equals("201")) {
                            if (mView == null) return;
                            ToastUitl.showShort("已点赞");
                        } else {
                            if (mView == null) return;
                            ToastUitl.showShort("点赞失败");
                        }
                    }

                    @Override
                    public void onFail(ExceptionReason erroe) {
                        // Network or parse failures show the same failure toast as a rejected
                        // like, without checking the view.
                        ToastUitl.showShort("点赞失败");
                    }
                });
    }
}
