/*
 * Loads a series' comments page by page and sends like toggles for single comments. get_comment
 * posts userId, seriesId and pageNum as a JSON body, merges the returned page into beanList, and
 * then either refreshes the existing adapter or creates it once and passes it to the view through
 * setCommentlist. The adapter draws each row from beanList by position, including up to three
 * reply lines, and its click handlers open newcomment_detail or call fabulousComment. On a 200
 * code, fabulousComment flips the like flag and count of the same beanList entry, so both methods
 * share that list and the adapter field. Both requests are bound to the view lifecycle through
 * bindToLifecycle.
 */
package com.fenvovia.ycxsx.pre;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.fenvovia.ycxsx.R;
import com.fenvovia.ycxsx.SPOperation;
import com.fenvovia.ycxsx.activity.newcomment_detail;
import com.fenvovia.ycxsx.base.App;
import com.fenvovia.ycxsx.bean.BaseBean;
import com.fenvovia.ycxsx.bean.NewCommentListBean;
import com.fenvovia.ycxsx.ctr.NewAudioCatalog_discussfragmentCtr;
import com.fenvovia.ycxsx.net.DefaultObserver;
import com.fenvovia.ycxsx.utils.CommonUtils;
import com.fenvovia.ycxsx.utils.FormatCurrentData;
import com.fenvovia.ycxsx.utils.ToastUitl;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 音频页面
 */
public class   NewAudioCatalog_discussfragmentPre extends NewAudioCatalog_discussfragmentCtr.Presenter {
    /**
     * Backing list for the adapter, shared by get_comment, the row binder and fabulousComment. The
     * adapter holds this same list object, so the list is cleared and appended in place and never
     * replaced. If a new list object were assigned here, the adapter would keep showing the old
     * one.
     */
    List<NewCommentListBean.DataBean.ResultBean> beanList = new ArrayList<>();
    /**
     * Created on the first successful load that has data and reused after that, so later loads
     * only call notifyDataSetChanged. It is null until then. fabulousComment is only reached from
     * a row's click handler, so the adapter exists by the time it runs.
     */
    private CommonAdapter<NewCommentListBean.DataBean.ResultBean> comment_Adapter;


    /**
     * Loads one page of comments for a series and builds or refreshes the list adapter. On failure
     * the refresh is finished as unsuccessful, and the current list stays as it was.
     */
    @Override
    public void get_comment(String seriesId, int pageNum) {
        // The request body keys are userId, read through SPOperation for this context, then
        // seriesId and pageNum. A pageNum of 1 makes the success handler below clear the list
        // before adding.
        JSONObject jb = new JSONObject();
        jb.put("userId", SPOperation.getUID(mContext));
        jb.put("seriesId", seriesId);
        jb.put("pageNum", pageNum);
        // The JSON string is sent as a UTF-8 JSON request body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jb.toJSONString());
        // bindToLifecycle ties the subscription to the view's lifecycle, so callbacks stop once
        // that lifecycle ends.
        baseModel.getNewCommentList(body)
                .compose(mView.bindToLifecycle())
                .subscribe(new DefaultObserver<NewCommentListBean>() {
                    @Override
                    public void onFail(ExceptionReason erroe) {
                        // setEmpty is not called here, so the empty view keeps whatever state the
                        // previous load left.
                        mView.finish_refresh(false);
                    }

                    @Override
                    public void onSuccess(final NewCommentListBean response) {
                        // A response counts only when it is non-empty and its code string equals
                        // "200". Any other code, or missing data, ends the callback without
                        // calling finish_refresh, setEmpty or the adapter.
                        if (CommonUtils.isNotEmpty(response) && response.getCode().equals("200")) {
                            if (CommonUtils.isNotEmpty(response.getData())) {
                                if (CommonUtils.isNotEmpty(response.getData())) {
                                    // Page 1 replaces the list and later pages append to it. For
                                    // example, page 1 returns 10 items, so beanList holds 10; page
                                    // 2 returns 10 more and beanList holds 20; requesting page 1
                                    // again drops it back to those first 10.
                                    if (pageNum == 1) {
                                        beanList.clear();
                                    }
                                    // The items from getResult() are appended as returned, with no
                                    // check for duplicates, so loading the same page number twice
                                    // adds its items twice.
                                    beanList.addAll(response.getData().getResult());
                                }
                                // The empty flag depends on the whole accumulated list, not on
                                // this page alone. An empty page 3 after two full pages still
                                // keeps the list visible.
                                if (beanList.size() > 0) {
                                    mView.setEmpty(false);
                                } else {
                                    mView.setEmpty(true);
                                }
                                // finish_refresh(true) is called only on this reuse path. On the
                                // first load, the view gets the adapter through setCommentlist
                                // instead.
                                if (comment_Adapter != null) {
                                    comment_Adapter.notifyDataSetChanged();
                                    mView.finish_refresh(true);
                                } else {
                                    // The adapter is built on beanList itself with the
                                    // newcomment_item row layout, so any later change to beanList
                                    // appears after notifyDataSetChanged.
                                    comment_Adapter = new CommonAdapter<NewCommentListBean.DataBean.ResultBean>(mContext, R.layout.newcomment_item, beanList) {
                                        // Fills the plain text fields: name, reply count, time and
                                        // like count. A missing nickname falls back to a fixed
                                        // text, and a like count that fails the isNotEmpty check
                                        // shows 0.
                                        @Override
                                        protected void convert(ViewHolder viewHolder, NewCommentListBean.DataBean.ResultBean itemCommentsBean, int i) {

                                            if (CommonUtils.isNotEmpty(itemCommentsBean.getWxNickName())) {
                                                viewHolder.setText(R.id.tv_name, itemCommentsBean.getWxNickName());
                                            } else {
                                                viewHolder.setText(R.id.tv_name, "示例书院");
                                            }
                                            // getReplyNum is shown here as text and also steers
                                            // which reply layout onBindViewHolder picks.
                                            viewHolder.setText(R.id.comment_Num, itemCommentsBean.getReplyNum() + "");
                                            // The creation time is first turned into a date string
                                            // by timeStamp2Date with an empty pattern argument.
                                            // That result is then formatted by getTimeRange for
                                            // tv_time.
                                            viewHolder.setText(R.id.tv_time, FormatCurrentData.getTimeRange(CommonUtils.timeStamp2Date(itemCommentsBean.getCreateTime(), "")));
                                            if (CommonUtils.isNotEmpty(itemCommentsBean.getFabulousNum())) {
                                                viewHolder.setText(R.id.tv_zanNum, itemCommentsBean.getFabulousNum() + "");
                                            } else {
                                                viewHolder.setText(R.id.tv_zanNum, "0");
                                            }
                                        }

                                        // Runs the library's own binding first, which calls
                                        // convert for this row, then adds what convert does not
                                        // cover: the styled comment text, divider, like icon,
                                        // click handlers, avatar and reply block. Child views are
                                        // looked up on every bind. Each branch below sets
                                        // visibility explicitly because row views are recycled and
                                        // would otherwise keep the state of the row they showed
                                        // before.
                                        @Override
                                        public void onBindViewHolder(ViewHolder holder, final int position) {
                                            super.onBindViewHolder(holder, position);
                                            RoundedImageView img_icon = holder.itemView.findViewById(R.id.img_icon);
                                            LinearLayout layout_zan = holder.itemView.findViewById(R.id.layout_zan);
                                            ImageView img_zan = holder.itemView.findViewById(R.id.img_zan);
                                            LinearLayout layout_comment = holder.itemView.findViewById(R.id.layout_comment);
                                            LinearLayout layout_hf = holder.itemView.findViewById(R.id.layout_hf);
                                            LinearLayout layout_seeAll = holder.itemView.findViewById(R.id.layout_seeAll);
                                            View View_line = holder.itemView.findViewById(R.id.line);
                                            TextView tv_comment = holder.itemView.findViewById(R.id.tv_comment);
                                            // The comment body is prefixed with "@" and the course
                                            // title in a separate color. The strings are escaped
                                            // and passed through Html.fromHtml.
                                            tv_comment.setText(Html.fromHtml("<font color='#fea873'>@" + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getCourseTitle()))
                                                    + "</font><font color='#333333'>  " + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getContext())) + "</font>"));
                                            // The divider is hidden only under the last row. With
                                            // 20 items, position 19 hides it and positions 0 to 18
                                            // show it.
                                            if (position + 1 == beanList.size()) {
                                                View_line.setVisibility(View.INVISIBLE);
                                            } else {
                                                View_line.setVisibility(View.VISIBLE);
                                            }
                                            // Only the values 0 and 1 set an icon. Any other value
                                            // leaves whatever background the recycled view already
                                            // had.
                                            if (beanList.get(position).getIsFabulous() == 0) {
                                                img_zan.setBackgroundResource(R.drawable.no_zan);
                                            } else if (beanList.get(position).getIsFabulous() == 1) {
                                                img_zan.setBackgroundResource(R.drawable.have_zan);
                                            }
                                            // tv_hf1 to tv_hf3 hold the reply lines, and tv_hf4
                                            // holds the reply count shown with the see-all row.
                                            TextView tv_hf1 = holder.itemView.findViewById(R.id.tv_hf1);
                                            TextView tv_hf2 = holder.itemView.findViewById(R.id.tv_hf2);
                                            TextView tv_hf3 = holder.itemView.findViewById(R.id.tv_hf3);
                                            TextView tv_hf4 = holder.itemView.findViewById(R.id.tv_hf4);
                                            // Each click handler captures the position of this
                                            // bind and reads beanList at that index when tapped.
                                            layout_zan.setOnClickListener(new View.OnClickListener() {
                                                // A tap sends the like request for this comment's
                                                // id. It also passes the position so the success
                                                // handler can update the same entry.
                                                @Override
                                                public void onClick(View view) {
                                                    //点赞
                                                    fabulousComment(beanList.get(position).getId(), position);
                                                }
                                            });
                                            //全部回复
                                            layout_hf.setOnClickListener(new View.OnClickListener() {
                                                // The reply block, the comment text and the comment
                                                // button all open newcomment_detail with the same
                                                // extras: commentId as an int, seriesId from the
                                                // enclosing get_comment call, and courseId converted
                                                // to a string.
                                                @Override
                                                public void onClick(View view) {
                                                    Intent intent = new Intent(mContext, newcomment_detail.class);
                                                    Bundle bundle = new Bundle();
                                                    bundle.putInt("commentId", beanList.get(position).getId());
                                                    bundle.putString("seriesId", seriesId);
                                                    bundle.putString("courseId", "" + beanList.get(position).getCourseId());
                                                    intent.putExtras(bundle);
                                                    mContext.startActivity(intent);
                                                }
                                            });
                                            // Same target and extras as the reply block handler
                                            // above.
                                            tv_comment.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    Intent intent = new Intent(mContext, newcomment_detail.class);
                                                    Bundle bundle = new Bundle();
                                                    bundle.putInt("commentId", beanList.get(position).getId());
                                                    bundle.putString("seriesId", seriesId);
                                                    bundle.putString("courseId", "" + beanList.get(position).getCourseId());
                                                    intent.putExtras(bundle);
                                                    mContext.startActivity(intent);
                                                }
                                            });
                                            // Same target and extras as the reply block handler
                                            // above.
                                            layout_comment.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    Intent intent = new Intent(mContext, newcomment_detail.class);
                                                    Bundle bundle = new Bundle();
                                                    bundle.putInt("commentId", beanList.get(position).getId());
                                                    bundle.putString("seriesId", seriesId);
                                                    bundle.putString("courseId", "" + beanList.get(position).getCourseId());
                                                    intent.putExtras(bundle);
                                                    mContext.startActivity(intent);
                                                }
                                            });
                                            // The avatar URL is loaded by Glide into the rounded
                                            // image view, with the request scoped to mContext.
                                            Glide.with(mContext).load(beanList.get(position).getWxHeadImg()).into(img_icon);
                                            // The reply block is shown only when the reply list is
                                            // non-null and non-empty. The branch depends on list
                                            // size and replyNum: size 1 shows one line, size 2
                                            // shows two, size 3 with replyNum 3 shows three
                                            // without the see-all row, and every other case shows
                                            // three lines plus the see-all row. For example,
                                            // replyNum 8 with a list of size 3 lands in that last
                                            // branch, and tv_hf4 shows 8.
                                            if (beanList.get(position).getReplyList() != null && beanList.get(position).getReplyList().size() > 0) {
                                                layout_hf.setVisibility(View.VISIBLE);
                                                if (beanList.get(position).getReplyList().size() == 1) {
                                                    layout_seeAll.setVisibility(View.GONE);
                                                    tv_hf3.setVisibility(View.GONE);
                                                    tv_hf2.setVisibility(View.GONE);
                                                    tv_hf1.setVisibility(View.VISIBLE);
                                                    // A reply without a replyUser renders as name, then
                                                    // a colon, then the text. A reply with one renders
                                                    // as name, a reply label, the target's nickname,
                                                    // then the colon and text. Each value passes through
                                                    // String.valueOf first, so a null field prints as
                                                    // the word null.
                                                    if (beanList.get(position).getReplyList().get(0).getReplyUser() == null) {
                                                        // htmlEncode escapes markup characters in user names
                                                        // and reply text, so Html.fromHtml only interprets
                                                        // the font tags built here.
                                                        tv_hf1.setText(Html.fromHtml("<font color='#333333'>" + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(0).getWxNickName())) + "</font><font color='#a3a3a3'> : " + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(0).getContext())) + "</font>"));
                                                    } else {
                                                        tv_hf1.setText(Html.fromHtml("<font color='#333333'>" + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(0).getWxNickName())) + "</font><font color='#a3a3a3'>回复</font><font color='#333333'>" + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(0).getReplyUser().getWxNickName())) + "</font><font color='#a3a3a3'> : " + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(0).getContext())) + "</font>"));
                                                    }
                                                } else if (beanList.get(position).getReplyList().size() == 2) {
                                                    // With two replies, the third line and the see-all
                                                    // row are hidden. Lines one and two show replies 0
                                                    // and 1 by the same formatting rule.
                                                    layout_seeAll.setVisibility(View.GONE);
                                                    tv_hf3.setVisibility(View.GONE);
                                                    tv_hf2.setVisibility(View.VISIBLE);
                                                    tv_hf1.setVisibility(View.VISIBLE);
                                                    if (beanList.get(position).getReplyList().get(0).getReplyUser() == null) {
                                                        tv_hf1.setText(Html.fromHtml("<font color='#333333'>" + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(0).getWxNickName())) + "</font><font color='#a3a3a3'> : " + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(0).getContext())) + "</font>"));
                                                    } else {
                                                        tv_hf1.setText(Html.fromHtml("<font color='#333333'>" + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(0).getWxNickName())) + "</font><font color='#a3a3a3'>回复</font><font color='#333333'>" + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(0).getReplyUser().getWxNickName())) + "</font><font color='#a3a3a3'> : " + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(0).getContext())) + "</font>"));
                                                    }
                                                    if (beanList.get(position).getReplyList().get(1).getReplyUser() == null) {
                                                        tv_hf2.setText(Html.fromHtml("<font color='#333333'>" + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(1).getWxNickName())) + "</font><font color='#a3a3a3'> : " + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(1).getContext())) + "</font>"));
                                                    } else {
                                                        tv_hf2.setText(Html.fromHtml("<font color='#333333'>" + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(1).getWxNickName())) + "</font><font color='#a3a3a3'>回复</font><font color='#333333'>" + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(1).getReplyUser().getWxNickName())) + "</font><font color='#a3a3a3'> : " + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(1).getContext())) + "</font>"));
                                                    }

                                                } else if (beanList.get(position).getReplyList().size() == 3 && beanList.get(position).getReplyNum() == 3) {
                                                    // Exactly three replies with replyNum 3 means every
                                                    // reply is already on screen, so the see-all row
                                                    // stays hidden.
                                                    layout_seeAll.setVisibility(View.GONE);
                                                    tv_hf1.setVisibility(View.VISIBLE);
                                                    tv_hf2.setVisibility(View.VISIBLE);
                                                    tv_hf3.setVisibility(View.VISIBLE);
                                                    if (beanList.get(position).getReplyList().get(0).getReplyUser() == null) {
                                                        tv_hf1.setText(Html.fromHtml("<font color='#333333'>" + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(0).getWxNickName())) + "</font><font color='#a3a3a3'> : " + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(0).getContext())) + "</font>"));
                                                    } else {
                                                        tv_hf1.setText(Html.fromHtml("<font color='#333333'>" + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(0).getWxNickName())) + "</font><font color='#a3a3a3'>回复</font><font color='#333333'>" + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(0).getReplyUser().getWxNickName())) + "</font><font color='#a3a3a3'> : " + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(0).getContext())) + "</font>"));
                                                    }
                                                    if (beanList.get(position).getReplyList().get(1).getReplyUser() == null) {
                                                        tv_hf2.setText(Html.fromHtml("<font color='#333333'>" + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(1).getWxNickName())) + "</font><font color='#a3a3a3'> : " + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(1).getContext())) + "</font>"));
                                                    } else {
                                                        tv_hf2.setText(Html.fromHtml("<font color='#333333'>" + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(1).getWxNickName())) + "</font><font color='#a3a3a3'>回复</font><font color='#333333'>" + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(1).getReplyUser().getWxNickName())) + "</font><font color='#a3a3a3'> : " + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(1).getContext())) + "</font>"));
                                                    }
                                                    if (beanList.get(position).getReplyList().get(2).getReplyUser() == null) {
                                                        tv_hf3.setText(Html.fromHtml("<font color='#333333'>" + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(2).getWxNickName())) + "</font><font color='#a3a3a3'> : " + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(2).getContext())) + "</font>"));
                                                    } else {
                                                        tv_hf3.setText(Html.fromHtml("<font color='#333333'>" + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(2).getWxNickName())) + "</font><font color='#a3a3a3'>回复</font><font color='#333333'>" + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(2).getReplyUser().getWxNickName())) + "</font><font color='#a3a3a3'> : " + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(2).getContext())) + "</font>"));
                                                    }
                                                } else {
                                                    // This branch also covers size 3 with a larger
                                                    // replyNum, and any size above 3. Only the first
                                                    // three replies are drawn.
                                                    tv_hf1.setVisibility(View.VISIBLE);
                                                    tv_hf2.setVisibility(View.VISIBLE);
                                                    tv_hf3.setVisibility(View.VISIBLE);
                                                    layout_seeAll.setVisibility(View.VISIBLE);
                                                    if (beanList.get(position).getReplyList().get(0).getReplyUser() == null) {
                                                        tv_hf1.setText(Html.fromHtml("<font color='#333333'>" + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(0).getWxNickName())) + "</font><font color='#a3a3a3'> : " + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(0).getContext())) + "</font>"));
                                                    } else {
                                                        tv_hf1.setText(Html.fromHtml("<font color='#333333'>" + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(0).getWxNickName())) + "</font><font color='#a3a3a3'>回复</font><font color='#333333'>" + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(0).getReplyUser().getWxNickName())) + "</font><font color='#a3a3a3'> : " + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(0).getContext())) + "</font>"));
                                                    }
                                                    if (beanList.get(position).getReplyList().get(1).getReplyUser() == null) {
                                                        tv_hf2.setText(Html.fromHtml("<font color='#333333'>" + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(1).getWxNickName())) + "</font><font color='#a3a3a3'> : " + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(1).getContext())) + "</font>"));
                                                    } else {
                                                        tv_hf2.setText(Html.fromHtml("<font color='#333333'>" + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(1).getWxNickName())) + "</font><font color='#a3a3a3'>回复</font><font color='#333333'>" + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(1).getReplyUser().getWxNickName())) + "</font><font color='#a3a3a3'> : " + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(1).getContext())) + "</font>"));
                                                    }
                                                    if (beanList.get(position).getReplyList().get(2).getReplyUser() == null) {
                                                        tv_hf3.setText(Html.fromHtml("<font color='#333333'>" + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(2).getWxNickName())) + "</font><font color='#a3a3a3'> : " + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(2).getContext())) + "</font>"));
                                                    } else {
                                                        tv_hf3.setText(Html.fromHtml("<font color='#333333'>" + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(2).getWxNickName())) + "</font><font color='#a3a3a3'>回复</font><font color='#333333'>" + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(2).getReplyUser().getWxNickName())) + "</font><font color='#a3a3a3'> : " + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(2).getContext())) + "</font>"));
                                                    }
                                                    // tv_hf4 is written only in this branch, the one
                                                    // branch that shows layout_seeAll.
                                                    tv_hf4.setText(beanList.get(position).getReplyNum() + "");

                                                }
                                            } else {
                                                // Rows without replies hide the whole block. The
                                                // tv_hf views keep their old text but cannot be
                                                // seen.
                                                layout_hf.setVisibility(View.GONE);
                                            }
                                        }
                                    };
                                    // The view gets the adapter, the shared list and the raw
                                    // response once, on the first load with data. Later loads skip
                                    // this call.
                                    mView.setCommentlist(comment_Adapter, beanList, response);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Sends a like toggle for one comment and, on success, updates the matching beanList entry
     * locally instead of reloading the page. The same request serves both like and unlike; the
     * local flag decides which way the flag and count move. po must still be that comment's index
     * in beanList when the response arrives.
     */
    @Override
    public void fabulousComment(int commentId, int po) {
        JSONObject jb = new JSONObject();
        // The user id is read through the application context here rather than through mContext.
        jb.put("userId", SPOperation.getUID(App.getAppContext()));
        jb.put("commentId", commentId);

        // Same UTF-8 JSON body encoding as in get_comment.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jb.toJSONString());
        baseModel.fabulousComment(body)
                .compose(mView.bindToLifecycle())
                .subscribe(new DefaultObserver<BaseBean>() {
                    // Failures are ignored: no toast is shown, and the like flag and count stay
                    // unchanged.
                    @Override
                    public void onFail(ExceptionReason erroe) {
                    }

                    @Override
                    public void onSuccess(final BaseBean response) {
                        // Only a 200 code changes local state. For example, isFabulous 1 with
                        // fabulousNum 5 becomes 0 and 4, and isFabulous 0 with 5 becomes 1 and 6.
                        // Any flag other than 1 counts as not liked and moves to 1.
                        if (response.getCode().toString().equals("200")) {
                            if (beanList.get(po).getIsFabulous() == 1) {
                                beanList.get(po).setIsFabulous(0);
                                beanList.get(po).setFabulousNum(beanList.get(po).getFabulousNum() - 1);
                                // notifyDataSetChanged redraws every row, which reapplies the like
                                // icon through onBindViewHolder and the count through convert.
                                comment_Adapter.notifyDataSetChanged();
                            } else {
                                beanList.get(po).setIsFabulous(1);
                                beanList.get(po).setFabulousNum(beanList.get(po).getFabulousNum() + 1);
                                comment_Adapter.notifyDataSetChanged();
                            }


                        } else {
                            // A code other than 200 shows a short toast and leaves the entry as it
                            // was.
                            ToastUitl.showShort("点赞失败");
                        }
                    }
                });
    }
}
