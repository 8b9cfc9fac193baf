/*
 * Loads one page of comments for a series and builds the list adapter that shows them, then
 * handles like toggles on single comments. get_comment posts the user id, series id and page
 * number as JSON. Each result is appended to the shared beanList, which is cleared first when the
 * page is 1. The adapter is created once, on the first successful load, and handed to the view
 * through setCommentlist; later loads only notify it. Each row shows the author, time, like count,
 * comment text and up to three reply previews, and its clicks open newcomment_detail or call
 * fabulousComment. fabulousComment posts the like request and, on success, flips the row's like
 * state and count in beanList and refreshes the same adapter.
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
import com.fenvovia.ycxsx.ctr.discussCtr;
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

public class discussPre extends discussCtr.Presenter {
    /**
     * Stays null until the first successful load builds it. get_comment uses this null check to
     * tell the first load, which creates the adapter and passes it to the view, from later loads,
     * which only notify it.
     */
    private CommonAdapter<NewCommentListBean.DataBean.ResultBean> comment_Adapter;
    /**
     * Holds every row shown so far across pages, read by the adapter, the row click handlers and
     * fabulousComment. It is cleared and refilled in place rather than replaced, so the adapter
     * keeps working on the same list instance it was given.
     */
    List<NewCommentListBean.DataBean.ResultBean> beanList = new ArrayList<>();

    /**
     * pageNum 1 starts a fresh list and any other value appends. For example, page 1 returning 10
     * comments leaves 10 rows, and page 2 returning 10 more leaves 20. seriesId is also captured
     * by the row click handlers, which pass it on to newcomment_detail.
     */
    @Override
    public void get_comment(final String seriesId, final int pageNum) {
        // The request body carries the stored user id, so the server can report per-user state
        // such as isFabulous for each comment.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userId", SPOperation.getUID(mContext));
        jsonObject.put("seriesId", seriesId);
        jsonObject.put("pageNum", pageNum);
        // The JSON text is sent as a UTF-8 JSON request body.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toJSONString());
        // The view's lifecycle transformer is composed in, so the subscription is tied to the
        // screen's lifecycle before the callbacks below run.
        baseModel.getNewCommentList(requestBody)
                .compose(mView.<NewCommentListBean>bindToLifecycle())
                .subscribe(new DefaultObserver<NewCommentListBean>() {
                    @Override
                    public void onSuccess(final NewCommentListBean response) {
                        // The list is only touched when the response exists, its code is the
                        // string "200" and its data is present. If any of these checks fails,
                        // nothing happens: no rows change, no empty state is set and
                        // finish_refresh is not called.
                        if (CommonUtils.isNotEmpty(response)) {
                            if (response.getCode().equals("200")) {
                                if (CommonUtils.isNotEmpty(response.getData())) {
                                    if (CommonUtils.isNotEmpty(response.getData())) {
                                        // On page 1 the old rows are dropped, so a pull-to-refresh
                                        // replaces the list. Any other page number appends to the
                                        // rows already shown.
                                        if (pageNum == 1) {
                                            beanList.clear();
                                        }
                                        beanList.addAll(response.getData().getResult());
                                    }
                                    // The empty state depends on the whole accumulated list, not
                                    // on this page alone. For example, if page 3 returns no items
                                    // while 20 rows are already loaded, setEmpty(false) is still
                                    // called.
                                    if (beanList.size() > 0) {
                                        mView.setEmpty(false);
                                    } else {
                                        mView.setEmpty(true);
                                    }
                                    // On later loads the existing adapter is notified and the
                                    // refresh is reported as successful. On the first load the
                                    // adapter is built and given to the view instead, and
                                    // finish_refresh is not called on that path.
                                    if (comment_Adapter != null) {
                                        comment_Adapter.notifyDataSetChanged();
                                        mView.finish_refresh(true);
                                    } else {
                                        // Each row is inflated from newcomment_item and backed by
                                        // the shared beanList. The data is split across two
                                        // methods: convert fills the simple text fields, and
                                        // onBindViewHolder binds everything else.
                                        comment_Adapter = new CommonAdapter<NewCommentListBean.DataBean.ResultBean>(mContext, R.layout.newcomment_item, beanList) {
                                            @Override
                                            protected void convert(ViewHolder holder, NewCommentListBean.DataBean.ResultBean itemCommentsBean, int position) {
                                                if (CommonUtils.isNotEmpty(itemCommentsBean.getWxNickName())) {
                                                    holder.setText(R.id.tv_name, itemCommentsBean.getWxNickName());
                                                } else {
                                                    holder.setText(R.id.tv_name, "示例学院");
                                                }
                                                holder.setText(R.id.comment_Num, itemCommentsBean.getReplyNum() + "");
                                                // createTime is first turned into a date string by
                                                // timeStamp2Date and then into a relative time label
                                                // by getTimeRange.
                                                holder.setText(R.id.tv_time, FormatCurrentData.getTimeRange(CommonUtils.timeStamp2Date(itemCommentsBean.getCreateTime(), "")));
                                                if (CommonUtils.isNotEmpty(itemCommentsBean.getFabulousNum())) {
                                                    holder.setText(R.id.tv_zanNum, itemCommentsBean.getFabulousNum() + "");
                                                } else {
                                                    holder.setText(R.id.tv_zanNum, "0");
                                                }
                                            }

                                            // super is called first, so convert has already filled
                                            // the simple fields. The rest of the row is then bound
                                            // from beanList.get(position) rather than from an item
                                            // argument. The position is captured as final, so
                                            // every click handler set here refers to the index the
                                            // row had when it was bound.
                                            @Override
                                            public void onBindViewHolder(ViewHolder holder, final int position) {
                                                super.onBindViewHolder(holder, position);
                                                RoundedImageView img_icon = holder.itemView.findViewById(R.id.img_icon);
                                                LinearLayout layout_zan = holder.itemView.findViewById(R.id.layout_zan);
                                                ImageView img_zan = holder.itemView.findViewById(R.id.img_zan);
                                                LinearLayout layout_comment = holder.itemView.findViewById(R.id.layout_comment);
                                                LinearLayout layout_hf = holder.itemView.findViewById(R.id.layout_hf);
                                                LinearLayout layout_seeAll = holder.itemView.findViewById(R.id.layout_seeAll);
                                                final View line = holder.itemView.findViewById(R.id.line);
                                                TextView tv_comment = holder.itemView.findViewById(R.id.tv_comment);
                                                // The course title is prefixed with "@" in one
                                                // colour, and the comment content follows in a
                                                // darker colour. The content goes through
                                                // htmlEncode, so markup typed by users is shown as
                                                // text instead of being rendered, and String.valueOf
                                                // turns a null content into the text "null".
                                                tv_comment.setText(Html.fromHtml("<font color='#fea873'>@" + beanList.get(position).getCourseTitle() + "</font>" +
                                                        "<font color='#333333'>  " + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getContext())) + "</font>"));
                                                // The divider is hidden only on the last row. For
                                                // example, with 5 items, position 4 gives 4 + 1 ==
                                                // 5, so its line becomes invisible, while all other
                                                // rows show it. Both branches set visibility because
                                                // recycled rows may carry the previous state.
                                                if (position + 1 == beanList.size()) {
                                                    line.setVisibility(View.INVISIBLE);
                                                } else {
                                                    line.setVisibility(View.VISIBLE);
                                                }
                                                //0未点赞1已点赞
                                                if (beanList.get(position).getIsFabulous() == 0) {
                                                    img_zan.setBackgroundResource(R.drawable.no_zan);
                                                } else if (beanList.get(position).getIsFabulous() == 1) {
                                                    img_zan.setBackgroundResource(R.drawable.have_zan);
                                                }
                                                // tv_hf1 to tv_hf3 hold up to three reply previews.
                                                // tv_hf4 shows the total reply count next to the
                                                // see-all row.
                                                final TextView tv_hf1 = holder.itemView.findViewById(R.id.tv_hf1);
                                                final TextView tv_hf2 = holder.itemView.findViewById(R.id.tv_hf2);
                                                final TextView tv_hf3 = holder.itemView.findViewById(R.id.tv_hf3);
                                                final TextView tv_hf4 = holder.itemView.findViewById(R.id.tv_hf4);
                                                layout_zan.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                    }
                                                });
                                                // Tapping the like area sends the comment id and the
                                                // row index to fabulousComment, which updates
                                                // beanList at that index once the server answers.
                                                layout_zan.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        fabulousComment(beanList.get(position).getId(), position);
                                                    }
                                                });
                                                // The reply area, the comment text and the comment
                                                // button all open the same detail screen. They pass
                                                // commentId as an int, the captured seriesId, and
                                                // courseId converted to a string.
                                                layout_hf.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        Intent i = new Intent(mContext, newcomment_detail.class);
                                                        Bundle bundle = new Bundle();
                                                        bundle.putInt("commentId", beanList.get(position).getId());
                                                        bundle.putString("seriesId", seriesId);
                                                        bundle.putString("courseId", beanList.get(position).getCourseId() + "");
                                                        i.putExtras(bundle);
                                                        mContext.startActivity(i);
                                                    }
                                                });
                                                // Same extras and target as the reply area handler,
                                                // so tapping the text behaves exactly like tapping
                                                // the replies.
                                                tv_comment.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        Intent i = new Intent(mContext, newcomment_detail.class);
                                                        Bundle bundle = new Bundle();
                                                        bundle.putInt("commentId", beanList.get(position).getId());
                                                        bundle.putString("seriesId", seriesId);
                                                        bundle.putString("courseId", beanList.get(position).getCourseId() + "");
                                                        i.putExtras(bundle);
                                                        mContext.startActivity(i);
                                                    }
                                                });

                                                // Same navigation again, this time for the comment
                                                // button.
                                                layout_comment.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        Intent i = new Intent(mContext, newcomment_detail.class);
                                                        Bundle bundle = new Bundle();
                                                        bundle.putInt("commentId", beanList.get(position).getId());
                                                        bundle.putString("seriesId", seriesId);
                                                        bundle.putString("courseId", beanList.get(position).getCourseId() + "");
                                                        i.putExtras(bundle);
                                                        mContext.startActivity(i);
                                                    }
                                                });
                                                // The avatar URL is loaded into the rounded image
                                                // view through Glide, using the presenter's context.
                                                Glide.with(mContext).load(beanList.get(position).getWxHeadImg()).into(img_icon);
                                                // The reply block is chosen by the size of
                                                // replyList. One reply shows tv_hf1, two show tv_hf1
                                                // and tv_hf2, and three with replyNum equal to 3
                                                // show three rows without see-all. Anything else
                                                // shows three rows plus see-all and the total.
                                                // Because sizes 0, 1 and 2 are handled before the
                                                // last branch, that branch always has at least three
                                                // entries to read.
                                                if (beanList.get(position).getReplyList() != null && beanList.get(position).getReplyList().size() > 0) {
                                                    layout_hf.setVisibility(View.VISIBLE);
                                                    // Every branch sets the visibility of all preview
                                                    // views, because a recycled row may still show the
                                                    // lines and see-all row from a comment with more
                                                    // replies.
                                                    if (beanList.get(position).getReplyList().size() == 1) {
                                                        layout_seeAll.setVisibility(View.GONE);
                                                        tv_hf3.setVisibility(View.GONE);
                                                        tv_hf2.setVisibility(View.GONE);
                                                        tv_hf1.setVisibility(View.VISIBLE);
                                                        // A reply without a target user reads as "nickname :
                                                        // content". When replyUser is set, a fixed separator
                                                        // word and the target's nickname are placed before
                                                        // the colon. All user text is escaped with
                                                        // htmlEncode, and the content is shown in grey.
                                                        if (beanList.get(position).getReplyList().get(0).getReplyUser() == null) {
                                                            tv_hf1.setText(Html.fromHtml("<font color='#333333'>" + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(0).getWxNickName())) + "</font>" +
                                                                    "<font color='#a3a3a3'> : " + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(0).getContext())) + "</font>"));
                                                        } else {
                                                            tv_hf1.setText(Html.fromHtml("<font color='#333333'>" + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(0).getWxNickName())) + "</font>" +
                                                                    "<font color='#a3a3a3'>回复</font>" +
                                                                    "<font color='#333333'>" + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(0).getReplyUser().getWxNickName())) + "</font>" +
                                                                    "<font color='#a3a3a3'> : " + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(0).getContext())) + "</font>"));
                                                        }
                                                    } else if (beanList.get(position).getReplyList().size() == 2) {
                                                        // Two replies: the third line and see-all are
                                                        // hidden, and the first two entries of replyList
                                                        // fill tv_hf1 and tv_hf2 using the same format as
                                                        // the single-reply case.
                                                        layout_seeAll.setVisibility(View.GONE);
                                                        tv_hf3.setVisibility(View.GONE);
                                                        tv_hf2.setVisibility(View.VISIBLE);
                                                        tv_hf1.setVisibility(View.VISIBLE);
                                                        if (beanList.get(position).getReplyList().get(0).getReplyUser() == null) {
                                                            tv_hf1.setText(Html.fromHtml("<font color='#333333'>" + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(0).getWxNickName())) + "</font>" +
                                                                    "<font color='#a3a3a3'> : " + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(0).getContext())) + "</font>"));
                                                        } else {
                                                            tv_hf1.setText(Html.fromHtml("<font color='#333333'>" + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(0).getWxNickName())) + "</font>" +
                                                                    "<font color='#a3a3a3'>回复</font>" +
                                                                    "<font color='#333333'>" + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(0).getReplyUser().getWxNickName())) + "</font>" +
                                                                    "<font color='#a3a3a3'> : " + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(0).getContext())) + "</font>"));
                                                        }
                                                        if (beanList.get(position).getReplyList().get(1).getReplyUser() == null) {
                                                            tv_hf2.setText(Html.fromHtml("<font color='#333333'>" + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(1).getWxNickName())) + "</font>" +
                                                                    "<font color='#a3a3a3'> : " + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(1).getContext())) + "</font>"));
                                                        } else {
                                                            tv_hf2.setText(Html.fromHtml("<font color='#333333'>" + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(1).getWxNickName())) + "</font>" +
                                                                    "<font color='#a3a3a3'>回复</font>" +
                                                                    "<font color='#333333'>" + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(1).getReplyUser().getWxNickName())) + "</font>" +
                                                                    "<font color='#a3a3a3'> : " + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(1).getContext())) + "</font>"));
                                                        }
                                                    } else if (beanList.get(position).getReplyList().size() == 3 && beanList.get(position).getReplyNum() == 3) {
                                                        // Exactly three replies in the list with a total of
                                                        // 3 means nothing is hidden behind see-all, so three
                                                        // lines are shown and the see-all row stays gone.
                                                        layout_seeAll.setVisibility(View.GONE);
                                                        tv_hf1.setVisibility(View.VISIBLE);
                                                        tv_hf2.setVisibility(View.VISIBLE);
                                                        tv_hf3.setVisibility(View.VISIBLE);
                                                        if (beanList.get(position).getReplyList().get(0).getReplyUser() == null) {
                                                            tv_hf1.setText(Html.fromHtml("<font color='#333333'>" + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(0).getWxNickName())) + "</font>" +
                                                                    "<font color='#a3a3a3'> : " + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(0).getContext())) + "</font>"));
                                                        } else {
                                                            tv_hf1.setText(Html.fromHtml("<font color='#333333'>" + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(0).getWxNickName())) + "</font>" +
                                                                    "<font color='#a3a3a3'>回复</font>" +
                                                                    "<font color='#333333'>" + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(0).getReplyUser().getWxNickName())) + "</font>" +
                                                                    "<font color='#a3a3a3'> : " + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(0).getContext())) + "</font>"));
                                                        }
                                                        if (beanList.get(position).getReplyList().get(1).getReplyUser() == null) {
                                                            tv_hf2.setText(Html.fromHtml("<font color='#333333'>" + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(1).getWxNickName())) + "</font>" +
                                                                    "<font color='#a3a3a3'> : " + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(1).getContext())) + "</font>"));
                                                        } else {
                                                            tv_hf2.setText(Html.fromHtml("<font color='#333333'>" + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(1).getWxNickName())) + "</font>" +
                                                                    "<font color='#a3a3a3'>回复</font>" +
                                                                    "<font color='#333333'>" + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(1).getReplyUser().getWxNickName())) + "</font>" +
                                                                    "<font color='#a3a3a3'> : " + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(1).getContext())) + "</font>"));
                                                        }
                                                        if (beanList.get(position).getReplyList().get(2).getReplyUser() == null) {
                                                            tv_hf3.setText(Html.fromHtml("<font color='#333333'>" + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(2).getWxNickName())) + "</font>" +
                                                                    "<font color='#a3a3a3'> : " + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(2).getContext())) + "</font>"));
                                                        } else {
                                                            tv_hf3.setText(Html.fromHtml("<font color='#333333'>" + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(2).getWxNickName())) + "</font>" +
                                                                    "<font color='#a3a3a3'>回复</font>" +
                                                                    "<font color='#333333'>" + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(2).getReplyUser().getWxNickName())) + "</font>" +
                                                                    "<font color='#a3a3a3'> : " + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(2).getContext())) + "</font>"));
                                                        }
                                                    } else {
                                                        // Reached when the list has more than three entries,
                                                        // or three entries while replyNum is not 3. For
                                                        // example, a replyList of 3 with replyNum 7 lands
                                                        // here and shows the first three replies plus
                                                        // see-all with "7". Only indices 0 to 2 are
                                                        // displayed, whatever the list size.
                                                        tv_hf1.setVisibility(View.VISIBLE);
                                                        tv_hf2.setVisibility(View.VISIBLE);
                                                        tv_hf3.setVisibility(View.VISIBLE);
                                                        layout_seeAll.setVisibility(View.VISIBLE);
                                                        if (beanList.get(position).getReplyList().get(0).getReplyUser() == null) {
                                                            tv_hf1.setText(Html.fromHtml("<font color='#333333'>" + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(0).getWxNickName())) + "</font>" +
                                                                    "<font color='#a3a3a3'> : " + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(0).getContext())) + "</font>"));
                                                        } else {
                                                            tv_hf1.setText(Html.fromHtml("<font color='#333333'>" + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(0).getWxNickName())) + "</font>" +
                                                                    "<font color='#a3a3a3'>回复</font>" +
                                                                    "<font color='#333333'>" + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(0).getReplyUser().getWxNickName())) + "</font>" +
                                                                    "<font color='#a3a3a3'> : " + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(0).getContext())) + "</font>"));
                                                        }
                                                        if (beanList.get(position).getReplyList().get(1).getReplyUser() == null) {
                                                            tv_hf2.setText(Html.fromHtml("<font color='#333333'>" + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(1).getWxNickName())) + "</font>" +
                                                                    "<font color='#a3a3a3'> : " + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(1).getContext())) + "</font>"));
                                                        } else {
                                                            tv_hf2.setText(Html.fromHtml("<font color='#333333'>" + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(1).getWxNickName())) + "</font>" +
                                                                    "<font color='#a3a3a3'>回复</font>" +
                                                                    "<font color='#333333'>" + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(1).getReplyUser().getWxNickName())) + "</font>" +
                                                                    "<font color='#a3a3a3'> : " + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(1).getContext())) + "</font>"));
                                                        }
                                                        if (beanList.get(position).getReplyList().get(2).getReplyUser() == null) {
                                                            tv_hf3.setText(Html.fromHtml("<font color='#333333'>" + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(2).getWxNickName())) + "</font>" +
                                                                    "<font color='#a3a3a3'> : " + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(2).getContext())) + "</font>"));
                                                        } else {
                                                            tv_hf3.setText(Html.fromHtml("<font color='#333333'>" + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(2).getWxNickName())) + "</font>" +
                                                                    "<font color='#a3a3a3'>回复</font>" +
                                                                    "<font color='#333333'>" + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(2).getReplyUser().getWxNickName())) + "</font>" +
                                                                    "<font color='#a3a3a3'> : " + TextUtils.htmlEncode(String.valueOf(beanList.get(position).getReplyList().get(2).getContext())) + "</font>"));
                                                        }
                                                        // Shows the server's total reply count, not the size
                                                        // of replyList, so the total can exceed the three
                                                        // previews shown above.
                                                        tv_hf4.setText(beanList.get(position).getReplyNum() + "");
                                                    }
                                                } else {
                                                    // A null or empty replyList hides the whole reply
                                                    // area, including the previews and see-all.
                                                    layout_hf.setVisibility(View.GONE);
                                                }
                                            }
                                        };
                                        mView.setCommentlist(comment_Adapter, beanList, response);
                                    }
                                }
                            }
                        }
                    }

                    // On a network failure the view is told that the refresh failed, and beanList
                    // and the adapter are left as they were.
                    @Override
                    public void onFail(ExceptionReason erroe) {
                        mView.finish_refresh(false);
                    }
                });
    }

    /**
     * Sends the like request for a single comment. The request carries no like or unlike flag, so
     * the local state is flipped from its current value only after a "200" reply. For example,
     * isFabulous 0 with count 4 becomes 1 with count 5, and a second successful tap turns it back
     * into 0 with 4. Within this code it is called only from a row's like button, so
     * comment_Adapter already exists by then.
     */
    @Override
    public void fabulousComment(int commentId,final int position) {
        JSONObject jsonObject = new JSONObject();
        // The user id is read through the application context rather than mContext. It is the same
        // stored id used for loading the list.
        jsonObject.put("userId", SPOperation.getUID(App.getAppContext()));
        jsonObject.put("commentId", commentId);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toJSONString());
        baseModel.fabulousComment(requestBody)
                .compose(mView.<BaseBean>bindToLifecycle())
                .subscribe(new DefaultObserver<BaseBean>() {
                    @Override
                    public void onSuccess(final BaseBean response) {
                        // The code is compared as text with "200". Any other code leaves the row
                        // unchanged and shows a short toast.
                        if (response.getCode().toString().equals("200")) {
                            // position is the index the row had when it was bound, and it indexes
                            // the shared beanList that the adapter displays.
                            if (beanList.get(position).getIsFabulous()==1){
                                beanList.get(position).setIsFabulous(0);
                                beanList.get(position).setFabulousNum(beanList.get(position).getFabulousNum()-1);
                                // The whole list is refreshed, so the icon and count are rebound
                                // through convert and onBindViewHolder.
                                comment_Adapter.notifyDataSetChanged();
                            }else {
                                beanList.get(position).setIsFabulous(1);
                                beanList.get(position).setFabulousNum(beanList.get(position).getFabulousNum()+1);
                                comment_Adapter.notifyDataSetChanged();
                            }
                        } else {
                            // Neither the like state nor the count is changed when the server
                            // rejects the request.
                            ToastUitl.showShort("点赞失败");
                        }
                    }

                    // A failed request leaves the like state and count unchanged and shows no
                    // message.
                    @Override
                    public void onFail(ExceptionReason erroe) {

                    }
                });
    }
}
